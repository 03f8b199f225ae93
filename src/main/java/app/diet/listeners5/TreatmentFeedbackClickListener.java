/*
 * Handles the feedback choice of the rating dialog on Treatment_of_diarrhea. It dismisses
 * rateDialog, finishes the activity, sets myInt to 4 and stores it under "key" in the private
 * "MyPref" file. It then offers an email chooser whose subject and body include R.string.app_name.
 * TreatmentRateClickListener stores the same 4 there and TreatmentResetClickListener stores 0.
 */
package app.diet.listeners5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;

import app.util.AppUtils;

public class TreatmentFeedbackClickListener implements View.OnClickListener{
    public final Treatment_of_diarrhea activity;

    public TreatmentFeedbackClickListener(Treatment_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish() does not end this method; the steps below still run and the chooser starts from
        // this activity.
        activity.finish();

        activity.myInt = 4;
        // sharedPreferences is reassigned to the "MyPref" file, so later reads through this field
        // use that file.
        activity.sharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String key = "key";

        // customized Email sent from Button click
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.sharedPreferences.edit(), key, activity.myInt, Intent.ACTION_SENDTO);
        // The mailto: URI with ACTION_SENDTO limits the chooser to apps that handle email links.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] s = {"support@company.example"}; // recipients
        emailIntent.putExtra(Intent.EXTRA_EMAIL, s);
        // Email subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        // Email body
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // send Email
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // if there are no Email clients
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
