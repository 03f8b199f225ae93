/*
 * On tap, resets the activity's launchCount to 0 and saves it under "key" in MyPref, then
 * dismisses dialog1 and finishes the screen. RateAppClickListener writes 4 to the same key for the
 * same activity class.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Causesoffebrilesezures;

public class FebrileResetClickListener implements View.OnClickListener {
    public final Causesoffebrilesezures activity;

    public FebrileResetClickListener(Causesoffebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        activity.dialog1.dismiss();
        activity.finish();
    }
}
