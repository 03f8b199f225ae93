/*
 * Resets the stored visit count. It writes 0 under "key" in MyPref, where the feedback and rate
 * listeners write 4, then dismisses rateUsDialog and finishes FiveActivity.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.FiveActivity;

public class ResetPrefClick implements View.OnClickListener {
    public final FiveActivity activity;

    public ResetPrefClick(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
