/*
 * Closes TwoActivity's rateUs dialog and the activity, saves 4 as menuKey under "key" in MyPref,
 * and opens an email chooser. The chooser carries a preset recipient, and a subject and body built
 * from the app_name string.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.TwoActivity;

import app.util.AppUtils;

public class TwoFeedbackClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoFeedbackClickListener(final TwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.rateUs.dismiss();
        // finish only schedules the close, so the intent below is still built and started from
        // this activity.
        activity.finish();
        activity.menuKey = 4;
        activity.menuPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // AppUtils.putIntAndCreateIntent receives the MyPref editor together with "key" and the
        // count 4. It returns the Intent that the following lines fill in.
        Intent intent = AppUtils.putIntAndCreateIntent(activity.menuPref.edit(),
                "key", activity.menuKey, Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, a bare mailto: URI limits the match to apps that handle email.
        intent.setData(Uri.parse("mailto:"));

        //Fill E-Mail receivers in the String Array
        String[] s = {"support@app.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, s);

        //Fill Subject
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name)).toString());

        //Fill E-Mail Body
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "
                + activity.getResources().getString(R.string.app_name)
                + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // If no app can take the intent, ActivityNotFoundException is caught and a short toast
            // is shown on the application context instead.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
 }
