/*
 * Click handler on the rating dialog of the Howtomeasuretemperature screen. It dismisses the
 * dialog, finishes the screen, saves 4 under "key" in "MyPref", then offers an email chooser with
 * a support recipient, a subject naming the app and a feedback prompt, and falls back to a toast
 * when no email app is found.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;
import app.util.AppUtils;

public class EmailFeedbackTemperatureListener implements View.OnClickListener {
    public final Howtomeasuretemperature activity;

    public EmailFeedbackTemperatureListener(Howtomeasuretemperature howtomeasuretemperature) {
        activity = howtomeasuretemperature;
    }

    @Override
    public void onClick(View v) {
        // finish() takes effect later, so the chooser can still be started from this activity
        // afterwards.
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The raw strings used here and below are the values of Intent.ACTION_SENDTO and the
        // Intent.EXTRA_ constants, so this matches the malaria handler's use of the constants.
        Intent email = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, "android.intent.action.SENDTO");
        // A mailto: URI with no address keeps the match to email apps; the address travels in the
        // EMAIL extra.
        email.setData(Uri.parse("mailto:"));
        email.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
        // The builder starts with the subject prefix, and app_name is appended to it before it is
        // read with toString().
        StringBuilder sb = AppUtils.newStringBuilder("I did not like your app: ");
        sb.append(activity.getResources().getString(R.string.app_name));
        email.putExtra("android.intent.extra.SUBJECT", sb.toString());
        email.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
