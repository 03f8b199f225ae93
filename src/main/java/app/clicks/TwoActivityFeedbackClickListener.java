/*
 * Runs when the feedback view is clicked. It closes rateDialog and the activity, stores 4 under
 * key in MyPref, and opens an email chooser with a subject and body that name the app from the
 * app_name resource. If no mail app can take the intent, a toast replaces the chooser.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.TwoActivity;

import app.util.AppUtils;

public class TwoActivityFeedbackClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoActivityFeedbackClickListener(TwoActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only schedules the activity to close, so the activity can still start the
        // chooser below.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // putIntAndCreateIntent receives the editor, key, 4 and ACTION_SENDTO and returns the
        // intent used below. The rate listener stores the same 4 under key, while the reset
        // listener stores 0.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(),"key",activity.backPressCount,Intent.ACTION_SENDTO);

        // mailto: data with no address keeps the chooser to mail apps, and EXTRA_EMAIL supplies
        // the recipient.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@company.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,"I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT,"Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            // Reached when no installed app handles the chooser intent; the user sees a short
            // message instead of a crash.
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
