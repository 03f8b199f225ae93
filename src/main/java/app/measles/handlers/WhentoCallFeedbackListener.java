/*
 * Handles the feedback choice in the whentocallthedoctor rating dialog. It closes the dialog,
 * finishes the screen, and sets backCount to 4. It then offers an email chooser whose subject and
 * body include the app_name resource. If nothing can handle the chooser, ActivityNotFoundException
 * is caught and a short toast explains that no email client exists.
 */
package app.measles.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.whentocallthedoctor;

import app.util.AppUtils;

public class WhentoCallFeedbackListener implements View.OnClickListener {

    public final whentocallthedoctor activity;

    public WhentoCallFeedbackListener(whentocallthedoctor act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
        this.activity.backCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        // The editor, key, count and SENDTO action go to AppUtils.putIntAndCreateIntent, whose
        // returned Intent is filled in below.
        Intent feedback = AppUtils.putIntAndCreateIntent(this.activity.myPrefs.edit(), "key",
                this.activity.backCount, "android.intent.action.SENDTO");
        // A bare mailto: URI with SENDTO keeps the handlers to email apps; the recipient is
        // supplied through EXTRA_EMAIL.
        feedback.setData(Uri.parse("mailto:"));
        feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        feedback.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + this.activity.getResources().getString(R.string.app_name));
        feedback.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + this.activity.getResources().getString(R.string.app_name)
                + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            this.activity.startActivity(Intent.createChooser(feedback, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
