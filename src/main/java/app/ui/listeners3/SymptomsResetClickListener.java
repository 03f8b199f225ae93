/*
 * Handles the reset choice in the symptoms rating dialog. It stores a backPressCount of 0 under
 * "key" in "MyPref", then dismisses rateUsDialog and finishes the activity.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.symptoms;

public class SymptomsResetClickListener  implements View.OnClickListener
{
	public final symptoms symptomsActivity;
	@Override
	public void onClick(View v)
	{
		symptomsActivity.backPressCount = 0;
		// we want to save this backPressCount value.
		symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = symptomsActivity.myPrefs.edit();
		editor.putInt("key", symptomsActivity.backPressCount);
		editor.apply();
		// The count is saved first here, while the rate and email listeners dismiss and finish
		// before saving.
		symptomsActivity.rateUsDialog.dismiss();
		symptomsActivity.finish();
	}
	public SymptomsResetClickListener(symptoms symptomsActivity)
	{
		super();
		this.symptomsActivity  = symptomsActivity;
	}
}
