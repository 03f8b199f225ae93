/*
 * Sets EightActivity's launchCount to 0, saves it under "key" in MyPref, then dismisses
 * levelDialog and finishes the activity.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

public class EightResetClick implements View.OnClickListener {
    public final EightActivity activity;

    public EightResetClick(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mail and rate-link clicks store 4 in this slot, and only this handler puts it back
        // to 0.
        activity.launchCount = 0;
        activity.prefs4 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs4.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        activity.levelDialog.dismiss();
        activity.finish();

    }
}
