/*
 * Handles the feedback choice of the symptoms screen's rate-us dialog. It closes the dialog and
 * the activity, records 4 as the back-press count, and opens an email chooser with a support
 * address, a subject naming the app and a starter message. If no email app exists, it shows a
 * short toast instead.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;
import app.util.AppUtils;

//Email
public class SymptomsFeedbackListener implements View.OnClickListener {
    public final ActivitySymptomsAcidReflux symptomsActivity;

    public SymptomsFeedbackListener(ActivitySymptomsAcidReflux symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    @Override
    public void onClick(View view) {
        symptomsActivity.rateUsDialog.dismiss();
        // finish does not end the activity at once. The activity is still used below for
        // preferences, resources and starting the chooser.
        symptomsActivity.finish();
        // The value 4 matches what the other feedback and rate choices store, while dismissing
        // stores 0.
        symptomsActivity.backPressCount = 4;
        // Mode 0 is MODE_PRIVATE, and the handle replaces the activity's previous myPrefs.
        symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = symptomsActivity.myPrefs.edit();
        // The helper gets the editor, the "key" name, the count and ACTION_SENDTO. Its returned
        // intent becomes the email below.
        Intent email = AppUtils.putIntAndCreateIntent(editor3, "key", symptomsActivity.backPressCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the targets to mail-handling apps.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(symptomsActivity.getResources().getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT,
                "Hey There!" +
                        " \n" + "I downloaded your App " + symptomsActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // Only a missing handler is caught, and it is reported by the toast.
        try {
            symptomsActivity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (
                android.content.ActivityNotFoundException ex) {
            Toast.makeText(symptomsActivity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
