/*
 * Handles the reset button of SixActivity's rate dialog. It sets stage to 0, stores it under "key"
 * in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.SixActivity;

public class ResetPrefsClickListener implements View.OnClickListener {

    public final SixActivity activity;

    public ResetPrefsClickListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stage = 0;
        activity.mainPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.stage);
        // apply() queues the disk write, so it completes in the background after finish() returns.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }

}
