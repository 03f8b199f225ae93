/*
 * Resets ActivityConsFive's rateCount to 0 and stores it under "key" in "MyPref", the same entry
 * that FiveEmailFeedbackListener sets to 4. It then dismisses rateDialog and finishes the
 * activity.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsFive;

public class ResetFiveListener implements View.OnClickListener {

    public final ActivityConsFive activity;

    public ResetFiveListener(ActivityConsFive activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //set count to zero here
        activity.rateCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateCount);
        // apply() updates memory immediately and writes to disk in the background, so finishing
        // right after keeps the value.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
