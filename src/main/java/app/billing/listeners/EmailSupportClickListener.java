/*
 * Handles the feedback choice of a commonsource rating dialog. It closes the dialog and the
 * activity, records 4 under key in the MyPref preferences, and opens an email composer prefilled
 * with a complaint subject and a body built from the app name.
 */
package app.billing.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import app.util.AppUtils;
import com.example.barun.babyappalinone.FoodBorneDisease.commonsource;

public class EmailSupportClickListener implements View.OnClickListener {

    public final commonsource activity;

    public EmailSupportClickListener(commonsource activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.rateusDialog.dismiss();
        // finish only schedules the end of the activity, so the rest of this method still runs and
        // can start the chooser.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPreferences = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = activity.myPreferences.edit();
        // The editor, key, count and ACTION_SENDTO go to AppUtils.putIntAndCreateIntent, and the
        // Intent it returns is the one sent.
        Intent i = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // A mailto: URI combined with ACTION_SENDTO limits the choice to apps that handle email.
        i.setData(Uri.parse("mailto:"));

        i.putExtra(
                Intent.EXTRA_EMAIL,
                new String[]{"support@app.example"});
        i.putExtra(
                Intent.EXTRA_SUBJECT,
                "I did not like your app: "
                        + activity.getResources().getString(R.string.app_name));
        i.putExtra(
                Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App "
                        + activity.getResources().getString(R.string.app_name)
                        + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        // If no activity can take the chooser, a toast says that no email client is installed
        // instead of letting the exception escape.
        try {
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
