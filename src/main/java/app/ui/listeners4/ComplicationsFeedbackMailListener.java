/*
 * Handles the feedback choice of the rating dialog on the Complicationsaftertoothextraction
 * screen. It closes the dialog and the screen, records 4 under "key" in the "MyPref" preferences,
 * and opens a mail chooser with a prefilled complaint sent to the support address.
 */
package app.ui.listeners4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;

public class ComplicationsFeedbackMailListener implements View.OnClickListener {

    private final Complicationsaftertoothextraction activity;

    public ComplicationsFeedbackMailListener(Complicationsaftertoothextraction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // finish() does not end this method, so the preference write and the mail chooser still
        // run after it.
        activity.finish();
        // 4 is the value the rate listeners also store; the exit listeners store 0 instead.
        activity.count = 4;

        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The helper gets the editor, the key, the count and ACTION_SENDTO, and returns the intent
        // that the next lines fill in.
        Intent feedBackIntent = AppUtils.putIntAndCreateIntent(activity.mPreferences.edit(), "key", activity.count, Intent.ACTION_SENDTO);
        // A bare mailto: URI limits the chooser to apps that handle email.
        feedBackIntent.setData(Uri.parse("mailto:"));
        feedBackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        feedBackIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        feedBackIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(feedBackIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If starting the chooser throws ActivityNotFoundException, the user sees only this
            // short toast, and the preference write above has already been handed to the helper.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
