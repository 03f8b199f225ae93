/*
 * Handles a rating-dialog button on the riskfactor screen. It closes the dialog and the screen,
 * saves 4 under "key" in "MyPref" through count, and opens a mail chooser with a complaint subject
 * and body that name the app from R.string.app_name.
 */
package app.dialogs2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor;

import app.util.AppUtils;

public class EmailFeedbackClickListener2 implements View.OnClickListener {
    public final riskfactor activity;

    public EmailFeedbackClickListener2(riskfactor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity for closing, so the chooser can still be started from
        // it below.
        activity.finish();
        // ResetPrefsClickListener writes 0 under the same "key", so the two buttons leave
        // different values for whatever reads it.
        activity.count = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Stores the counter under "key" and creates the SENDTO intent
        Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.count, Intent.ACTION_SENDTO);
        // The mailto: URI makes ACTION_SENDTO resolve only to apps that handle email addresses.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appteam.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // Wrapping in a chooser lets the user pick among the mail apps found.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            // When no activity matches, this toast appears instead of the exception leaving
            // onClick.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
