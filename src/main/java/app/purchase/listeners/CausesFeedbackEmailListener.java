/*
 * Click handler for the rating dialog of the causes screen that sends feedback by email. It closes
 * dialog1 and the activity and records 4 under "key" in MyPref. It then builds a mailto intent
 * whose subject and body both include the app_name string, and offers it through a chooser.
 */
package app.purchase.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.causes;

public class CausesFeedbackEmailListener implements View.OnClickListener {

    public final causes activity;

    public CausesFeedbackEmailListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog1.dismiss();
        activity.finish();
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The editor, the "key" name, value 4 and ACTION_SENDTO all go to
        // AppUtils.putIntAndCreateIntent, which returns the intent filled in below. The app-link
        // listener instead writes the same value itself with putInt and apply.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(editor, "key",
                activity.key, Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO narrows matching apps to those that handle mailto.
        // The recipient, subject and body come only from the extras.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " +
                activity.getResources().getString(R.string.app_name) +
                " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // If startActivity throws ActivityNotFoundException, a short toast is shown on the
        // application context instead of letting the click crash.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
