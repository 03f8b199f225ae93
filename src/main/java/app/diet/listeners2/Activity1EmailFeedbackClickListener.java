package app.diet.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lactose.Activity1;

/**
 * Handles the complaint choice in the activity's dialog. It closes the dialog and the activity,
 * and saves a count of 4 under "key" in the "MyPref" preferences. It then opens a mail chooser
 * whose subject and body both name the app from the app_name resource. If starting the chooser
 * throws ActivityNotFoundException, a short toast says no mail client is installed.
 */
public class Activity1EmailFeedbackClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public Activity1EmailFeedbackClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // finish() only requests the close, so the rest of this method still runs.
        activity.finish();
        // Activity1RateAppClickListener writes the same 4, and Activity1ResetPrefClickListener
        // writes 0 under the same key.
        activity.backPressCount = 4;
        // Mode 0 is private mode, and the fresh preferences object replaces whatever appPrefs held
        // before.
        activity.appPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps, so the recipient
        // is passed in EXTRA_EMAIL rather than in the URI.
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback-mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) +
                " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:" );

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
