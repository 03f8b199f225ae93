/*
 * Handles the rating dialog's feedback choice. It closes the dialog and the activity, writes 4
 * into activity.i and saves it under "key" in "MyPref". It then opens a mail chooser whose subject
 * and body both include the app_name string resource. If no app can accept the intent, a short
 * toast is shown instead.
 */
package app.jaundice.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Jaundice.Activity1;

public class FeedbackEmailListener implements View.OnClickListener {
    public final Activity1 activity;

    public FeedbackEmailListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alert.dismiss();
        activity.finish();
        activity.i = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.i);
        editor.apply();
        Intent shareIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the matching apps to mail clients.
        shareIntent.setData(Uri.parse("mailto:"));
        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-feedback.example"});
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ").append(activity.getResources().getString(
                R.string.app_name)).toString());
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(
                R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // finish() only schedules teardown, so the activity is still a usable context here; an
            // ActivityNotFoundException from this call lands in the catch below.
            activity.startActivity(Intent.createChooser(shareIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
