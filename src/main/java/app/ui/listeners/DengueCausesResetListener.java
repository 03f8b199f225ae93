/*
 * Resets backPressCount on the dengue causes screen to 0 and stores it under "key" in the private
 * "MyPref" preferences, then dismisses the rate dialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Causesofdenguefever;

public class DengueCausesResetListener implements View.OnClickListener {
    public final Causesofdenguefever activity;

    public DengueCausesResetListener(Causesofdenguefever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The save runs before finish(), so the reset value is already handed to apply() when the
        // screen closes.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.backPressCount);
        edit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
