/*
 * Resets ThirdActivity's backCount to 0, both in the field and under "key" in the private "MyPref"
 * preferences, then dismisses dialog and finishes the activity. ThirdFeedbackListener and
 * ThirdAppLinkListener store 4 in that entry instead.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.ThirdActivity;

public class ThirdResetListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public ThirdResetListener(ThirdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.backCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
