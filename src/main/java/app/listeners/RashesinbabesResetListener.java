/*
 * Sets activity.x to 0 and saves it under "key" in the private "MyPref" preferences, then
 * dismisses levelDialog and finishes the activity. RashesinbabesRateListener writes 4 to the same
 * key.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;

public class RashesinbabesResetListener implements View.OnClickListener {

    public final Rashesinbabes activity;

    public RashesinbabesResetListener(Rashesinbabes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.x = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.x);
        editor.apply();
        // The value is saved before the dialog and activity close, so the stored 0 does not depend
        // on the teardown.
        activity.levelDialog.dismiss();
        activity.finish();
    }
}
