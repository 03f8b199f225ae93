/*
 * Handles the email choice on juvenilescelodorma. It dismisses rateUsDialog, finishes, sets
 * activity.key to 4 and passes it with "key" and a "MyPref" editor to
 * AppUtils.putIntAndCreateIntent. The returned SENDTO intent gets a support address, subject and
 * body, then opens in a chooser. The other rate and reset listeners here write 4 or 0 to the same
 * "MyPref"/"key" pair.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

public class ScelodormaMailClickListener implements View.OnClickListener {

	public final juvenilescelodorma activity;

	public ScelodormaMailClickListener(juvenilescelodorma activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        // The activity is only marked to finish here, so the intent is still built and started
        // below.
        activity.finish();

        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        //EMAIL SUPPORT
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.key, Intent.ACTION_SENDTO);
        // "mailto:" with ACTION_SENDTO restricts the chooser to email apps, while EXTRA_EMAIL
        // supplies the recipient.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
        // The subject appends the app_name resource to a fixed prefix, and the body embeds it too.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {

            // start email intent
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            // With no matching app a short toast appears on the application context instead of a
            // crash.
            android.widget.Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", android.widget.Toast.LENGTH_SHORT).show();
        }
	}
}
