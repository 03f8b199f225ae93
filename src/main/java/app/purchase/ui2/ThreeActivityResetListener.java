/*
 * Handles ThreeActivity's reset button. It saves 0 under "key" in "MyPref", then dismisses
 * rateDialog and finishes the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.ThreeActivity;

public class ThreeActivityResetListener implements View.OnClickListener {
    public final ThreeActivity activity;

    public ThreeActivityResetListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is written here where the rate and email listeners write 4, and it is stored before
        // the dialog closes.
        activity.backCount = 0;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.myPref.edit();
        prefsEd.putInt("key", activity.backCount);
        prefsEd.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
