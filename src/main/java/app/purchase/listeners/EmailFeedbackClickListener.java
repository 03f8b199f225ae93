/*
 * On a click, closes rtsp and the activity, and saves 4 under "key" in "MyPref" through
 * AppUtils.putIntAndCreateIntent. It then offers a chooser for a feedback email with a fixed
 * recipient, and a subject and body built from R.string.app_name. A toast reports when no app can
 * handle the chooser.
 */
package app.purchase.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.whatisbotulism;

import app.util.AppUtils;

public class EmailFeedbackClickListener implements View.OnClickListener {
    public final whatisbotulism activity;

    public EmailFeedbackClickListener(whatisbotulism act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.rtsp.dismiss();
        activity.finish();
        activity.pk1 = 4;
        activity.pr_k = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The returned intent carries ACTION_SENDTO, and the mailto: data set next limits the
        // handlers to mail apps.
        Intent emailIntent =  AppUtils.putIntAndCreateIntent(activity.pr_k.edit(), "key", activity.pk1,Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {

            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
