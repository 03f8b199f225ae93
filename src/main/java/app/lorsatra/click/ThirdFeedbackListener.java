/*
 * Handles a click on ThirdActivity's dialog: it dismisses the dialog, finishes the activity,
 * stores a backCount of 4, then opens an email chooser filled in with a complaint addressed to
 * support. All state lives in the activity's public fields, which the listener reads and writes
 * directly.
 */
package app.lorsatra.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.ThirdActivity;

public class ThirdFeedbackListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public ThirdFeedbackListener(ThirdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.dialog.dismiss();
        this.activity.finish();
        // The count is set on the field and then stored under "key" in the private "MyPref"
        // preferences, so memory and storage agree. ThirdResetListener writes 0 to the same entry.
        this.activity.backCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();
        // ACTION_SENDTO with a bare "mailto:" URI is matched only by apps that accept email
        // addresses. EXTRA_EMAIL must be given as a String array.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@helpdesk.example"}); // recipients

        email.putExtra(Intent.EXTRA_SUBJECT,
                "I did not like your app: " + this.activity.getResources().getString(R.string.app_name));

        String message = "Hey There! \n" + "I downloaded your App "
                + this.activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:";
        email.putExtra(Intent.EXTRA_TEXT, message);

        try {
            // the user can choose the email client
            this.activity.startActivity(Intent.createChooser(email,
                    "Send mail..."));

        } catch (ActivityNotFoundException e) {
            // The toast uses the application context rather than the activity that has just been
            // asked to finish.
            Toast.makeText(this.activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
