/*
 * Handles the negative-feedback option of the prevention screen's rating dialog. It dismisses the
 * dialog, finishes the activity, and stores 4 under "key" in MyPref. It then offers an email
 * chooser prefilled with the support address, a subject naming the app, and a body asking for the
 * user's reasons. Because finish() only schedules the close, the chooser can still be started from
 * this activity.
 */
package app.purchase.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.prevention;

public class PreventionFeedbackClickListener implements View.OnClickListener {

    public final prevention activity;

    public PreventionFeedbackClickListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mRateDialog.dismiss();
        activity.finish();
        // The same value 4 is stored by the rate option; the exit option stores 0.
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.key);
        preferencesEditor.apply();
        // SENDTO with an empty mailto: URI matches only email handlers; the recipient is passed
        // separately through EXTRA_EMAIL.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
