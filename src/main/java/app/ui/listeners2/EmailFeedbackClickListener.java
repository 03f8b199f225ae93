/*
 * When tapped, closes the activity's rating dialog and the activity, saves 4 under "key" in the
 * private "MyPref" preferences, and opens an email draft giving feedback on the app. The subject
 * and body both include the app_name string resource. If no app can take the request, a short
 * toast appears instead of the chooser.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvilinedarmeto;

public class EmailFeedbackClickListener implements View.OnClickListener {

    /**
     * Each step in onClick reads or writes fields of this activity: rateDialog, rateStage and
     * myPrefs.
     */
    public final diagnosisofjuvilinedarmeto activity;

    public EmailFeedbackClickListener(diagnosisofjuvilinedarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() only marks the activity to close, so the code below can still read its
        // resources and start the chooser from it.
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateStage = 4;
        // The other rating listeners here write to the same file and key, so whichever listener
        // runs last sets the stored number.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // An empty mailto: URI together with ACTION_SENDTO limits the handlers to apps that accept
        // mailto links.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // createChooser makes the picker appear each time rather than going straight to a
            // default mail app.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
