/*
 * Handles the reset choice on treatmentofjuvinilelupus. It saves backPressCount 0 under "key" in
 * "MyPref", then dismisses rateDialog and finishes. TreatmentRateAppClickListener writes 4 to that
 * same key.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofjuvinilelupus;

public class TreatmentResetClickListener implements View.OnClickListener {

	public final treatmentofjuvinilelupus activity;

	public TreatmentResetClickListener(treatmentofjuvinilelupus activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);

        SharedPreferences.Editor myEditor=activity.myPrefs.edit();
        myEditor.putInt("key",activity.backPressCount);
        myEditor.apply();

        // The write comes first, so the 0 is stored before the dialog closes and the activity
        // finishes.
        activity.rateDialog.dismiss();
        activity.finish();
	}
}
