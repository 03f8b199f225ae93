/*
 * Handles the dismiss choice of the risk factor screen's dialog. It resets count to 0, stores it
 * under "key" in the private "MyPref" preferences with apply(), then dismisses alert and finishes
 * the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.riskfactor;

public class RiskFactorDismissListener implements View.OnClickListener {
    public final riskfactor screen;

    public RiskFactorDismissListener(riskfactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.count = 0;
        screen.countPrefs = screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = screen.countPrefs.edit();
        prefsEditor.putInt("key", screen.count);
        prefsEditor.apply();
        screen.alert.dismiss();
        screen.finish();
    }
}
