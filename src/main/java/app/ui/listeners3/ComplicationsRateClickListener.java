/*
 * Handles the rate choice in the complications rating dialog. It closes the dialog, finishes the
 * activity, saves a press count of 4 under "key" in "MyPref", and opens the link held in
 * R.string.applink with ACTION_VIEW.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.complications;

public class ComplicationsRateClickListener implements View.OnClickListener
{
	public final complications complicationsActivity;
	@Override
	public void onClick(View v) 
	{
				complicationsActivity.rateDialog.dismiss();
				complicationsActivity.finish();
				complicationsActivity.pressCount = 4;
				// we want to save this backPressCount value.
				complicationsActivity.myPrefs = complicationsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = complicationsActivity.myPrefs.edit();
				editor.putInt("key", complicationsActivity.pressCount);
				// apply() updates the in-memory preferences at once and writes to disk
				// asynchronously, so the method does not wait for storage.
				editor.apply();

				final String appname = complicationsActivity.getString(R.string.applink);
				final Uri uri = Uri.parse(appname);
				Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
				complicationsActivity.startActivity(appIntent);


	}
	public ComplicationsRateClickListener(complications complicationsActivity)
	{
		super();
		this.complicationsActivity  = complicationsActivity;
	}

}
