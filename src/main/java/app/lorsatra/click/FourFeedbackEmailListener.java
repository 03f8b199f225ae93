/*
 * Handles the rating dialog's negative-feedback choice. It closes the dialog and the activity,
 * records rate stage 4 in "MyPref", and offers an email chooser prefilled with the support
 * address, a subject and a body naming the app. If no app can take the email, a toast says so.
 */
package app.lorsatra.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import app.util.AppUtils;
import com.example.barun.babyappalinone.Lorsatra.FourActivity;

public class FourFeedbackEmailListener implements View.OnClickListener {
    public final FourActivity activity;

    public FourFeedbackEmailListener(FourActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the rest of this method still runs and the
        // chooser is still started from this activity.
        activity.finish();
        activity.rateStage = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = activity.myPrefs.edit();
        // AppUtils.putIntAndCreateIntent is given the editor, the key, the stage and the SENDTO
        // action, and returns the intent filled in below.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(editor1, "key", activity.rateStage, "android.intent.action.SENDTO");
        // A SENDTO intent with a bare mailto: URI is matched only by email apps. The recipient
        // goes in EXTRA_EMAIL as an array.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] s = {"support@app.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, s);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        String emailBody = "Hey There! " +
                "\nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:";
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
