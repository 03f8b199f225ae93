/*
 * Handles the dismiss choice of a rate-us dialog. It resets the activity's back-press counter to
 * 0, saves that under "key" in the "MyPref" preferences, closes the dialog and finishes the
 * activity.
 */
package app.reflux.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;

//Dismiss
public class AcidRefluxDismissListener implements View.OnClickListener {
    public final ActivityAcidReflux acidRefluxActivity;

    public AcidRefluxDismissListener(ActivityAcidReflux acidRefluxActivity) {
        this.acidRefluxActivity = acidRefluxActivity;
    }

    @Override
    public void onClick(View view) {
        acidRefluxActivity.backPressCount = 0;
        // Mode 0 is MODE_PRIVATE. The handle is fetched again and stored on the activity,
        // replacing any earlier one.
        acidRefluxActivity.myPrefs = acidRefluxActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor4 = acidRefluxActivity.myPrefs.edit();
        editor4.putInt("key", acidRefluxActivity.backPressCount);
        // apply writes to disk in the background, so saving does not hold up closing the dialog.
        editor4.apply();
        acidRefluxActivity.rateUsDialog.dismiss();
        acidRefluxActivity.finish();
    }
}
