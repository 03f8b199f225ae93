/*
 * Handles the exit choice in the rate-us dialog of the Recoveryandpreventionofpneumnia screen. It
 * resets the stored "key" value in "MyPref" to 0, then dismisses the dialog and finishes the
 * activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Recoveryandpreventionofpneumnia;

public class RecoveryExitListener implements View.OnClickListener {
    public final Recoveryandpreventionofpneumnia recoveryActivity;

    public RecoveryExitListener(Recoveryandpreventionofpneumnia activity) {
        recoveryActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // After this path the shared "key" holds 0; after RecoveryAppRateListener it holds 4.
        recoveryActivity.backPressCount = 0;
        recoveryActivity.myPrefs = recoveryActivity.getSharedPreferences("MyPref", (recoveryActivity.MODE_PRIVATE));

        SharedPreferences.Editor editor = recoveryActivity.myPrefs.edit();
        editor.putInt("key", recoveryActivity.backPressCount);
        editor.apply();
        recoveryActivity.rateUsDialog.dismiss();
        recoveryActivity.finish();
    }
}
