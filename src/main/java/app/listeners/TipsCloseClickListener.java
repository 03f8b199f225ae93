/*
 * Handles the close button of the heat-rash tips screen's rateUsDialog. It resets backPressCount
 * to 0, saves it under "key" in "MyPref", then dismisses the dialog and finishes the screen.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Tipstopreventheatrashes;

public class TipsCloseClickListener implements View.OnClickListener {

    public final Tipstopreventheatrashes activity;

    public TipsCloseClickListener(Tipstopreventheatrashes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        // Mode 0 equals Context.MODE_PRIVATE, so this opens the same private file the other
        // listeners use.
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
}
