/*
 * Handles the reset button on the whatiscradlecap screen's rate dialog. It sets backPressCount to
 * 0 and stores that under "key" in "MyPref" (the rate listener stores 4 there). Then it dismisses
 * the dialog and finishes the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.whatiscradlecap;

public class CradleCapResetClickListener implements View.OnClickListener {
    public final whatiscradlecap activity;

    public CradleCapResetClickListener(whatiscradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pre_editor = activity.myPrefs.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result is checked.
        pre_editor.putInt("key", activity.backPressCount).apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
