/*
 * Handles the dislike button of SevenActivity's rateDialog. It closes the dialog and the activity,
 * stores 4 under "key" in "MyPref", and opens an email chooser with the app name in the subject
 * and body. SevenRateClickListener stores the same 4 under that key and SevenResetClickListener
 * stores 0. All three overwrite the activity's backCount and menuPrefs fields.
 */
package app.diet.listeners;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.SevenActivity;

public class SevenFeedbackEmailListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenFeedbackEmailListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the preference write and startActivity
        // below still run on it.
        this.activity.finish();

        this.activity.backCount = 4;
        this.activity.menuPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = this.activity.menuPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();

        Intent i = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email. The
        // recipient goes in EXTRA_EMAIL.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ").append(this.activity.getResources().getString(R.string.app_name)).toString());
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + this.activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            this.activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
