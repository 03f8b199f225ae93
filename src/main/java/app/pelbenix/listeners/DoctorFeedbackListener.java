/*
 * Handles the negative choice in the rate-us dialog: it closes the dialog and the activity,
 * records 4 under "key" in the shared MyPref file, and opens an email chooser prefilled with a
 * complaint subject and body that name the app.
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
import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;

import app.util.AppUtils;

public class DoctorFeedbackListener implements View.OnClickListener {

    public final  Activitydoctordiagnose activity;

   public DoctorFeedbackListener(Activitydoctordiagnose activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateus.dismiss();
        // finish() only schedules the activity's teardown, so the same activity can still start
        // the chooser below.
        activity.finish();
        activity.rateUsKey = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();

        // stores the value under "key" and returns a new SENDTO intent
        Intent intent = AppUtils.putIntAndCreateIntent(preferencesEditor, "key", activity.rateUsKey, Intent.ACTION_SENDTO);
        // A bare mailto: data URI limits SENDTO to apps that handle email.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " +
                activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
