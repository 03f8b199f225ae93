/*
 * Handles the negative-feedback choice on Activitymiddleear's rating dialog. It dismisses the
 * dialog, finishes the activity, and sets backPressCount to 4 with an editor for the private
 * "MyPref" store. It then fills a SENDTO intent with a mailto: URI, one recipient, and a subject
 * and body that both embed R.string.app_name, and shows it through a chooser.
 */
package app.pelbenix.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activitymiddleear;

import app.util.AppUtils;

public class MiddleEarEmailFeedbackClickListener implements android.view.View.OnClickListener {
    public final Activitymiddleear activity;

    public MiddleEarEmailFeedbackClickListener(Activitymiddleear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The editor, the key "key", the count 4 and the SENDTO action string go to
        // AppUtils.putIntAndCreateIntent. The Intent it returns is the one configured below.
        Intent sendMail = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, "android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI limits the chooser to apps that handle mail links.
        sendMail.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL expects a String array, even when there is only one recipient.
        sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appfeedback.example"});
        sendMail.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        sendMail.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // If no app can handle the chooser, ActivityNotFoundException is caught and a toast is
        // shown through the application context instead.
        try {
            activity.startActivity(Intent.createChooser(sendMail, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
