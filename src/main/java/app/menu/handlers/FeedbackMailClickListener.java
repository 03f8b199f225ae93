/*
 * Click handler for the typesofstaph rating dialog, for a user who chooses to send feedback. It
 * dismisses the dialog, finishes the activity and records backCount 4 under "key" in "MyPref". It
 * then opens a mail chooser whose subject and body are prefilled with the app name, and shows a
 * short toast when no app can take the mail intent.
 */
package app.menu.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;

public class FeedbackMailClickListener implements View.OnClickListener {
    public final typesofstaph activity;

    public FeedbackMailClickListener(typesofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = activity.myPrefs.edit();
        // The editor, key and counter go to AppUtils.putIntAndCreateIntent together with
        // ACTION_SENDTO, and the intent it returns is the one filled in below.
        Intent intent = AppUtils.putIntAndCreateIntent(editor3, "key", activity.backCount, Intent.ACTION_SENDTO);
        // A bare mailto: data URI limits ACTION_SENDTO matches to mail apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // Wrapping the intent in createChooser lets the user pick among several mail apps.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
