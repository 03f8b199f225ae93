/*
 * Handles the email choice of the Diagnosis rateDialog. It closes the dialog and finishes the
 * screen, then stores 4 as backPressCount under "key" in the private "MyPref" preferences. Finally
 * it opens a chooser for a complaint email to the support address, with the app name in the
 * subject and body.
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
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

public class DiagnosisEmailClickListener implements View.OnClickListener {

    public final Diagnosis diagnosisActivity;

    public DiagnosisEmailClickListener(Diagnosis activity) {
        this.diagnosisActivity = activity;
    }

    @Override
    public void onClick(View v) {

        diagnosisActivity.rateDialog.dismiss();
        // finish() only requests the end of the activity, so the preference write and the chooser
        // below still run.
        diagnosisActivity.finish();
        diagnosisActivity.backPressCount = 4;
        // Reassigning myPrefs here makes the counter go to "MyPref" regardless of its earlier
        // value.
        diagnosisActivity.myPrefs = diagnosisActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = diagnosisActivity.myPrefs.edit();
        editor.putInt("key", diagnosisActivity.backPressCount);
        // apply() changes the in-memory values immediately and persists them asynchronously.
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a plain "mailto:" URI lets only mail apps answer; the recipient comes
        // from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] mail = {"support@healthapp.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, mail);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+diagnosisActivity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + diagnosisActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            diagnosisActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // When starting the chooser throws ActivityNotFoundException, a short toast reports it
            // instead of ending the app.
            Toast.makeText(diagnosisActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
