/*
 * Handles a rate-dialog click on a thingstoremember activity by storing 0 under "key" in the
 * "MyPref" preferences, then dismissing the dialog and finishing the activity.
 */
package app.ui.listeners3;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.thingstoremember;

public class ComplicationsResetClickListener2 implements View.OnClickListener {
    public final thingstoremember activity;

    public ComplicationsResetClickListener2(thingstoremember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is the value that AppLinkClickListener and EmailFeedbackClickListener replace with 4
        // in the same key.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
