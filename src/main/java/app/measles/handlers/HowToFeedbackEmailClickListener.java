/*
 * Handles the low-rating choice on the howshouldicaremybaby rating dialog. It closes rateDialog
 * and the activity, saves backCount 4 under "key" in the "MyPref" preferences, and opens a chooser
 * for a prefilled email whose subject and body name the app. A toast appears instead when no app
 * can take the chooser intent.
 */
package app.measles.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.howshouldicaremybaby;

public class HowToFeedbackEmailClickListener implements View.OnClickListener {

    public final com.example.barun.babyappalinone.Measels.howshouldicaremybaby activity;

    public HowToFeedbackEmailClickListener(howshouldicaremybaby activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the startActivity call below still runs
        // from it.
        activity.finish();
        // HowToRateClickListener stores the same 4, while HowToResetClickListener stores 0.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backCount, Intent.ACTION_SENDTO);
        // The mailto: scheme with ACTION_SENDTO keeps the chooser to email apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
