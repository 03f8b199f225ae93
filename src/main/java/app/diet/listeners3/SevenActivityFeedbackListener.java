/*
 * Handles the rate dialog's feedback choice for SevenActivity. It dismisses the dialog, finishes
 * the activity, saves 4 under "key" in the MyPref preferences, and then offers a chooser to
 * compose an email whose subject and body include the app_name string.
 */
package app.diet.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.SevenActivity;

public class SevenActivityFeedbackListener implements View.OnClickListener {


    public final SevenActivity activity;

    public SevenActivityFeedbackListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only schedules the close, so the activity can still start the chooser below.
        activity.finish();
        // The same 4 is saved by SevenActivityRateAppListener, while SevenActivityLaterListener
        // saves 0.
        activity.rateStep = 4;
        // Mode 0 is Context.MODE_PRIVATE; the fetched preferences also replace the activity's
        // myPrefPrefs reference.
        activity.myPrefPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefPrefs.edit();
        prefsEditor.putInt("key", activity.rateStep);
        prefsEditor.apply();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO restricts handlers to email apps; the recipient
        // goes in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and " +
                "it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no app can handle the chooser intent; a toast replaces the exception.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
