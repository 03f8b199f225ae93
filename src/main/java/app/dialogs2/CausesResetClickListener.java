/*
 * Handles the reset choice in the causes screen's rating dialog. It sets backPressCount to 0 and
 * saves it under "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes;

public class CausesResetClickListener implements View.OnClickListener {
    public final causes activity;

    public CausesResetClickListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finishing right after does not lose the value.
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
