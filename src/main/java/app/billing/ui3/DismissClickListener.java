/*
 * Closes ActivityConsSix's rate dialog and finishes the activity after saving 0 under "key" in the
 * "MyPref" preferences, which resets the stored backPressCount.
 */
package app.billing.ui3;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsSix;

public class DismissClickListener implements View.OnClickListener {

    public final ActivityConsSix activity;

    public DismissClickListener(ActivityConsSix activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply writes asynchronously, so the value is queued before finish runs.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
