/*
 * Handles a click on the rating dialog of ActivityConsSix by closing the dialog and the activity
 * and storing 4 under "key" in "MyPref" through backPressCount. It then offers a chooser for an
 * email draft whose subject and body include the name from R.string.app_name. When no app can
 * handle the draft, a short toast is shown instead.
 */
package app.billing.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.ActivityConsSix;

public class SixEmailFeedbackListener implements View.OnClickListener {
    public final ActivityConsSix activity;

    public SixEmailFeedbackListener(ActivityConsSix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // The activity only begins closing here; the rest of this method still runs and uses it
        // for resources and startActivity.
        activity.finish();
        // backPressCount is set first and the same value is stored, so the field and "key" match;
        // the Eight and Third listeners store 4 under the same key in the same file.
        activity.backPressCount = 4;
        // myPrefs is reassigned to the private "MyPref" file right before editing, so the write
        // does not depend on its earlier value.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() returns without waiting for the disk write.
        editor.apply();
        /* Create the Intent */
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        // With ACTION_SENDTO and a bare "mailto:" URI, only apps that handle mailto links are
        // offered; the address, subject and body are passed as extras.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me " +
                        "due to following reasons. Please help:");
        try {
            // The chooser is shown on every click; if no app matches, ActivityNotFoundException is
            // caught and the toast below is shown.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
