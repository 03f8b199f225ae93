/*
 * Handles the reset choice in the causesofmeasles rating dialog. It stores 0 under "key" in
 * "MyPref", where the rate and feedback handlers store 4, then closes the dialog and finishes the
 * screen.
 */
package app.measles.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.causesofmeasles;

public class CausesResetClickListener implements View.OnClickListener {
    public final causesofmeasles activity;

    public CausesResetClickListener(causesofmeasles act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.backPressCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backPressCount);
        editor.apply();
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
