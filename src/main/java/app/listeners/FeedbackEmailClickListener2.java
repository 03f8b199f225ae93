/*
 * Handles a click in the rateUsDialog of causeandtreatementofbabyacyne. It closes the dialog and
 * the activity, stores 4 under "key" in the "MyPref" preferences, and opens an email chooser
 * addressed to the support address with a preset subject and body. RateAppClickListener2 writes 4
 * to the same key, and ResetPreferencesClickListener writes 0.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;

import app.util.AppUtils;

public class FeedbackEmailClickListener2 implements View.OnClickListener {
    public final causeandtreatementofbabyacyne activity;

    public FeedbackEmailClickListener2(causeandtreatementofbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        // finish() only schedules the close, so the chooser below can still be started from this
        // activity.
        activity.finish();
        activity.launchCount = 4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.menuPrefs.edit(), "key",activity.launchCount,  Intent.ACTION_SENDTO);
        // The mailto: data makes ACTION_SENDTO match only apps that handle email links.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

}
