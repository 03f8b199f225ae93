/*
 * Handles the reset button of the treatement screen's dialog: it stores a backCount of 0 under
 * "key" in "MyPref", where the email and rate buttons store 4, and then closes rateDialog and the
 * screen.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.treatement;

public class TreatementResetClickListener implements View.OnClickListener {
    public final treatement activity;

    public TreatementResetClickListener(treatement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        // The count is saved before the dialog closes, the reverse of the order the other two
        // buttons use.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
