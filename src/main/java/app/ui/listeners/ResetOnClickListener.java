/*
 * Handles the reset choice on the causesoftyphoidfever rating dialog. It sets backPressCount to 0,
 * saves it under "key" in "MyPref", then dismisses rateDialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;

public class ResetOnClickListener implements View.OnClickListener {
    public final causesoftyphoidfever activity;

    public ResetOnClickListener(causesoftyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 0 written here contrasts with the 4 that FeedbackEmailTyphoidListener writes to the
        // same "key".
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
