/*
 * Sends FiveActivity's user to email feedback. It dismisses activity.alert, finishes the activity
 * and stores 4 under "key" in the private "MyPref" preferences through AppUtils. It then opens a
 * chooser for a SENDTO intent whose subject and body both include the app_name string.
 */
package app.clicks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.FiveActivity;

import app.util.AppUtils;

public class FiveEmailClickListener implements View.OnClickListener {

    public final FiveActivity activity;

    public FiveEmailClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        // finish only requests the close, so the instance stays usable for the preference write
        // and startActivity below.
        activity.finish();
        // The email and link listeners both store 4, while FiveResetClickListener stores 0.
        activity.cntt = 4;

        activity.myPrefs = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        Intent sendIntent = AppUtils.putIntAndCreateIntent(prefsEditor, "key", activity.cntt,
                "android.intent.action.SENDTO");
        // A bare mailto: URI limits the chooser to email apps; the recipient is added through
        // EXTRA_EMAIL.
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If no app can handle the intent, a short toast is shown instead of a crash.
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
