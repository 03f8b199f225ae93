/*
 * Resets FiveActivity's backPressCount to 0, both in the field and under "key" in the private
 * "MyPref" preferences, then dismisses rateDialog and finishes the activity. FiveFeedbackListener
 * and FiveAppLinkListener store 4 in that entry instead.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.FiveActivity;

public class FiveResetListener implements View.OnClickListener {
    public final FiveActivity activity;

    public FiveResetListener(FiveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.backPressCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backPressCount);
        editor.apply();
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
