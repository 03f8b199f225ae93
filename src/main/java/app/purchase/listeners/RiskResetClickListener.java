/*
 * For the riskfactor activity, sets backPressCount to 0 and saves it under "key" in the private
 * "MyPref" preferences, then dismisses rateDialog and finishes the activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.riskfactor;

public class RiskResetClickListener implements View.OnClickListener {
    public final riskfactor activity;

    public RiskResetClickListener(riskfactor act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        // Reassigns myPrefs so the activity field points at the same file this write goes to.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
