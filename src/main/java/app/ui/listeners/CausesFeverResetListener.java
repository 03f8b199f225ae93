/*
 * Handles a click on the Causesoffever rating dialog. It sets the activity's backPressCount to 0,
 * saves that under "key" in the "MyPref" preferences, dismisses rateUsDialog and finishes the
 * activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Causesoffever;

public class CausesFeverResetListener implements View.OnClickListener {
    public final Causesoffever activity;

    public CausesFeverResetListener(Causesoffever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        // Points the activity's myPrefs field at the "MyPref" file; mode 0 is MODE_PRIVATE.
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
