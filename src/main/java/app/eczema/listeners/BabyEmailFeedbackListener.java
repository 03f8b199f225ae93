/*
 * Handles the rating dialog's negative-feedback choice. It dismisses the dialog, finishes the
 * activity and records backPressCount 4 under "key" in MyPref. It then opens a chooser for a
 * support email whose subject and body name the app.
 */
package app.eczema.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Baby_eczema;

import app.util.AppUtils;

public class BabyEmailFeedbackListener implements View.OnClickListener {

    public final Baby_eczema activity;

    public BabyEmailFeedbackListener(Baby_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, and the lines below still run, so the email
        // chooser is launched from a finishing activity.
        activity.finish();

        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", activity.MODE_PRIVATE);
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the recipient comes
        // from EXTRA_EMAIL instead of the URI.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string
                .app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) +
                " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached when startActivity finds no activity for the intent; a short toast replaces
            // the chooser and the saved count stays at 4.
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
