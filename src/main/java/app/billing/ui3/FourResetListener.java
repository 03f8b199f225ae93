/*
 * Resets ActivityConsFour's backPressCount to 0 and writes it under "key" in "MyPref", the same
 * entry that FourRateListener sets to 4. It then closes the dialog and the activity.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsFour;

public class FourResetListener implements View.OnClickListener {

    public final ActivityConsFour activity;

    public FourResetListener(ActivityConsFour activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //set count to zero here
        activity.backPressCount = 0;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates memory at once and writes to disk in the background, so finishing right
        // after does not lose the value.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
