/*
 * Resets the Tipstopreventfebrilesezures counter. It sets backPressCount to 0, persists it under
 * "key" in "MyPref", the same entry TipsEmailFeedbackListener sets to 4, and then dismisses the
 * dialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Tipstopreventfebrilesezures;

public class TipsResetClickListener implements View.OnClickListener {
    public final Tipstopreventfebrilesezures activity;

    public TipsResetClickListener(Tipstopreventfebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        // The write is queued with apply() before finish(), so it is not lost when the activity
        // closes.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
