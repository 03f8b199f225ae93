/*
 * Handles a click for SixActivity. It stores 0 under "key" in the private "MyPref" preferences,
 * then dismisses d1 and finishes the activity.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

public class SixDismissClickListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixDismissClickListener(SixActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.num = 0;
        activity.ratePrefs= activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.ratePrefs.edit();

        // The 0 overwrites the 4 that the other two SixActivity listeners store under this key.
        editor.putInt("key", activity.num);
        editor.apply();
        activity.d1.dismiss();
        activity.finish();

    }
}
