/*
 * Sets TenActivity's back_count to 0, saves it under "key" in MyPref, then dismisses ratedialog
 * and finishes the activity.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.TenActivity;

public class TenResetClick  implements View.OnClickListener {
    public final TenActivity activity;

    public TenResetClick(TenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate-link click stores 4 in this slot, and only this handler resets it to 0.
        activity.back_count = 0;
        activity.myPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPreferences.edit();
        editor.putInt("key", activity.back_count);
        editor.apply();
        activity.ratedialog.dismiss();
        activity.finish();

    }
}
