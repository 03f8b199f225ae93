/*
 * Symptoms-screen counterpart of ComplicationResetClickListener. It writes backPressCount 0 under
 * "key" in "MyPref", then closes the rating dialog and the screen.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.symptomsofmeasels;

public class ResetPreferencesClickListener implements View.OnClickListener {
	public final symptomsofmeasels symptomsActivity;

	public ResetPreferencesClickListener(symptomsofmeasels symptomsActivity) {
		this.symptomsActivity = symptomsActivity;
	}

	@Override
	public void onClick(View view) {
		// Zero replaces any earlier value, such as the 4 saved by the feedback and store-link
		// handlers.
		symptomsActivity.backPressCount = 0;
		symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = symptomsActivity.myPrefs.edit();
		editor.putInt("key", symptomsActivity.backPressCount);
		// The write is queued before the dialog and activity close, so finishing does not prevent
		// it.
		editor.apply();
		symptomsActivity.rateDialog.dismiss();
		symptomsActivity.finish();
	}
}
