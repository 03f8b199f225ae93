/*
 * Writes 0 under "key" in the "MyPref" preferences for the Prevention activity, then dismisses
 * rateUsDialog and finishes the activity.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.Prevention;

public class PreventionResetPrefsListener implements View.OnClickListener {

    private final Prevention activity;

    public PreventionResetPrefsListener(Prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This stores 0, while the link handler stores 4. The value is saved before the dialog
        // closes and the activity finishes.
        activity.clickCount = 0;
        activity.appPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor33 = activity.appPrefs.edit();
        editor33.putInt("key", activity.clickCount);
        editor33.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
