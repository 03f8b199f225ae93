/*
 * Handles the rate choice in the symptoms rating dialog. It dismisses rateUsDialog, finishes the
 * activity, saves backPressCount 4 under "key" in "MyPref", and opens R.string.applink with
 * ACTION_VIEW.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.symptoms;

public class SymptomsRateClickListener implements View.OnClickListener
{
	public final symptoms symptomsActivity;
	@Override
	public void onClick(View v) 
	{
					symptomsActivity.rateUsDialog.dismiss();
					symptomsActivity.finish();
					symptomsActivity.backPressCount = 4;
					// we want to save this backPressCount value.
					symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = symptomsActivity.myPrefs.edit();
					editor.putInt("key", symptomsActivity.backPressCount);
					// apply() makes the new value visible in memory at once and finishes the disk
					// write asynchronously.
					editor.apply();

					final String appname = symptomsActivity.getString(R.string.applink);
					final Uri uri = Uri.parse(appname);
					Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
					symptomsActivity.startActivity(appIntent);

	}
	public SymptomsRateClickListener(symptoms symptomsActivity)
	{
		super();
		this.symptomsActivity  = symptomsActivity;
	}
}
