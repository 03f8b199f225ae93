/*
 * Handles the email choice in the symptoms rating dialog. It dismisses rateUsDialog, finishes the
 * activity, sets backPressCount to 4 and stores it under "key" in "MyPref". It then offers a
 * prefilled feedback email through a chooser. The Intent comes back from
 * AppUtils.putIntAndCreateIntent, which is given the editor, key, count and send action.
 */
package app.ui.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.symptoms;

import app.util.AppUtils;

public class SymptomsEmailClickListener  implements View.OnClickListener
{
	public final symptoms symptomsActivity;
	@Override
	public void onClick(View v) 
	{
					symptomsActivity.rateUsDialog.dismiss();
					// finish() only schedules the activity to close; the rest of this method still
					// runs and uses it to start the chooser.
					symptomsActivity.finish();
					symptomsActivity.backPressCount = 4;
					// we want to save this backPressCount value.
					symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
					Intent emailIntent = AppUtils.putIntAndCreateIntent(symptomsActivity.myPrefs.edit(), "key", symptomsActivity.backPressCount, Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
					// The subject and the body both include the app name from R.string.app_name.
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("I did not like your app: ").append(symptomsActivity.getResources().getString(R.string.app_name)).toString());
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
																"I downloaded your App " + symptomsActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. " +
																"Please help:");

					try {
						// If no installed app accepts the chooser, ActivityNotFoundException is
						// caught and a short toast is shown through the application context.
						symptomsActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException e) {
						Toast.makeText(symptomsActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}

	}
	public SymptomsEmailClickListener(symptoms symptomsActivity)
	{
		super();
		this.symptomsActivity  = symptomsActivity;
	}
}
