/*
 * Handles the feedback choice of nine's rating dialog. It closes the dialog and the activity and
 * records backCount 4 under "key" in "MyPref". It then offers an email draft whose subject and
 * body name the app from R.string.app_name. A chooser lets the user pick a mail app, and a toast
 * appears instead when nothing can take the intent.
 */
package app.purchase.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.nine;

public class NineFeedbackClickListener implements View.OnClickListener {
    public final nine activity;

    public NineFeedbackClickListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        // finish() only schedules the close; the email intent below is still built and started.
        activity.finish();
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", 0);

        // The intent comes from AppUtils.putIntAndCreateIntent, which receives the editor, the
        // "key" name, backCount 4 and ACTION_SENDTO.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(),
                "key", activity.backCount, Intent.ACTION_SENDTO);
        // A mailto: URI with ACTION_SENDTO limits matching apps to email clients. EXTRA_EMAIL
        // takes a String array of recipients.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent,
                    "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
