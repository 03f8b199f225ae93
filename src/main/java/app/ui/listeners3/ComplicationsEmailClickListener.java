/*
 * Handles the email choice in the complications rating dialog. It closes the dialog and the
 * activity, stores a press count of 4 under "key" in the "MyPref" preferences, and offers a
 * prefilled feedback email through a chooser. AppUtils.putIntAndCreateIntent takes the editor, key
 * and count with the send action and returns the Intent that is then filled in.
 */
package app.ui.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.complications;

import app.util.AppUtils;

public class ComplicationsEmailClickListener implements View.OnClickListener
{
	public final complications complicationsActivity;
	@Override
	public void onClick(View v) 
	{
				complicationsActivity.rateDialog.dismiss();
				// finish() does not end this method, so the preference write and the startActivity
				// call below still run on this activity.
				complicationsActivity.finish();
				complicationsActivity.pressCount = 4;
				// we want to save this backPressCount value.
				complicationsActivity.myPrefs = complicationsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				Intent emailIntent = AppUtils.putIntAndCreateIntent(complicationsActivity.myPrefs.edit(), "key", complicationsActivity.pressCount, Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
				// The subject and the body both embed the app name read from R.string.app_name.
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("I did not like your app: ").append(complicationsActivity.getResources().getString(R.string.app_name)).toString());
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
															"I downloaded your App " + complicationsActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. " +
															"Please help:");

				try
				{
					// The chooser lets the user pick a mail app. If none can take the intent,
					// ActivityNotFoundException is caught and a toast is shown through the
					// application context.
					complicationsActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				}
				catch (ActivityNotFoundException e) {
					// cannot send email for some reason
					Toast.makeText(complicationsActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}

	}
	public ComplicationsEmailClickListener(complications complicationsActivity)
	{
		super();
		this.complicationsActivity  = complicationsActivity;
	}
}
