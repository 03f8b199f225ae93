/*
 * Handles the reset choice in the riskfactor rating dialog. It stores 0 under "key" in "MyPref",
 * where the rate and feedback handlers store 4, then closes the dialog and finishes the screen.
 */
package app.measles.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.riskfactor;

public class RiskFactorResetClickListener implements View.OnClickListener {
    public final riskfactor activity;

    public RiskFactorResetClickListener(riskfactor act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.rateClickCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.rateClickCount);
        editor.apply();
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
