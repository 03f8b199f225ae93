/*
 * Handles the feedback choice of a rate-us dialog. It closes the dialog and the activity, records
 * 4 as the back-press count, and opens an email chooser prefilled with a support address, a
 * subject naming the app and a starter message. If no app can take the email, a short toast says
 * so instead.
 */
package app.reflux.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;
import app.util.AppUtils;

//Email
public class AcidRefluxFeedbackListener implements View.OnClickListener {
    public final ActivityAcidReflux acidRefluxActivity;

    public AcidRefluxFeedbackListener(ActivityAcidReflux acidRefluxActivity) {
        this.acidRefluxActivity = acidRefluxActivity;
    }

    @Override
    public void onClick(View view) {
        acidRefluxActivity.rateUsDialog.dismiss();
        // finish only asks for the activity to end. The activity is still used below to reach
        // preferences and resources and to start the chooser.
        acidRefluxActivity.finish();
        // Feedback and rating both store 4, while dismissing stores 0, so the saved value shows
        // how the dialog was left.
        acidRefluxActivity.backPressCount = 4;
        acidRefluxActivity.myPrefs = acidRefluxActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = acidRefluxActivity.myPrefs.edit();
        // The helper is given the editor, the "key" name, the count and ACTION_SENDTO. The intent
        // it returns is the one filled in below.
        Intent email = AppUtils.putIntAndCreateIntent(editor3, "key", acidRefluxActivity.backPressCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI narrows the targets to apps that handle mailto
        // links.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // The subject is the fixed text followed by the app_name string resource.
        email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(acidRefluxActivity.getResources()
                .getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT,
                "Hey There!" +
                        " \n" + "I downloaded your App " + acidRefluxActivity.getResources().getString(R.string.app_name) +
                        " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // Only ActivityNotFoundException is caught. It means no app accepted the email, and it
        // leads to the toast.
        try {
            acidRefluxActivity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (
                ActivityNotFoundException ex) {
            Toast.makeText(acidRefluxActivity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
