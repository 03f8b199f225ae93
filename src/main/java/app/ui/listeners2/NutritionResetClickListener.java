/*
 * Handles the reset choice on Healthynutritionaltips. It writes backCount 0 under "key" in
 * "MyPref", then dismisses rateDialog and finishes. NutritionRateAppClickListener sets that same
 * key to 4.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;

public class NutritionResetClickListener implements View.OnClickListener {

	public final Healthynutritionaltips activity;

	public NutritionResetClickListener(Healthynutritionaltips activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.backCount = 0;
        activity.backPrefs=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor myEditor=activity.backPrefs.edit();
        myEditor.putInt("key", activity.backCount);
        myEditor.apply();

        // The preference write comes first, so the 0 is already in memory when the dialog closes
        // and the activity finishes.
        activity.rateDialog.dismiss();
        activity.finish();
	}
}
