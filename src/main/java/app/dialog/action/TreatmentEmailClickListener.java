/*
 * Handles the email choice of the Treatment rateDialog. It closes the dialog and finishes the
 * screen, then stores 4 as launchCount under "key" in the private "MyPref" preferences. Finally it
 * offers a complaint email to the support address, with the app name in the subject and body.
 */
package app.dialog.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

public class TreatmentEmailClickListener implements View.OnClickListener {

    public final Treatment treatmentActivity;

    public TreatmentEmailClickListener(Treatment activity) {
        this.treatmentActivity = activity;
    }

    @Override
    public void onClick(View v) {

        treatmentActivity.rateDialog.dismiss();
        // finish() only requests that the activity end, so the remaining steps, the chooser launch
        // included, still execute.
        treatmentActivity.finish();
        treatmentActivity.launchCount = 4;
        // myPrefs is reassigned first so the counter is written to "MyPref" regardless of its
        // prior value.
        treatmentActivity.myPrefs = treatmentActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = treatmentActivity.myPrefs.edit();
        editor.putInt("key", treatmentActivity.launchCount);
        // apply() updates memory immediately and writes to storage in the background.
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an empty "mailto:" URI restricts matches to mail apps; the address is
        // given in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] mail = {"support@healthapp.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, mail);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+treatmentActivity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + treatmentActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            treatmentActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If the chooser cannot be started and ActivityNotFoundException is thrown, a short
            // toast replaces the launch.
            Toast.makeText(treatmentActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
