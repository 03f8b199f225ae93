/*
 * Click handler on the complication screen's rating dialog for a user who gives a low rating. It
 * closes the dialog and the screen, records backPressCount as 4 under "key" in the "MyPref"
 * preferences, and offers a prefilled feedback email through a chooser.
 */
package app.measles.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.complication;

public class ComplicationFeedbackClickListener implements View.OnClickListener {
    public final complication complicationActivity;

    public ComplicationFeedbackClickListener(complication complicationActivity) {
        this.complicationActivity = complicationActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity closes, so its window does not outlive the
        // activity.
        complicationActivity.rateUsDialog.dismiss();
        // finish() only schedules the close, so the rest of this method still runs and can open
        // the chooser.
        complicationActivity.finish();
        complicationActivity.backPressCount = 4;
        complicationActivity.myPrefs = complicationActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // AppUtils.putIntAndCreateIntent receives the editor, the key and the count of 4, and
        // returns the SENDTO intent that is filled in below.
        Intent gotoFeedback = AppUtils.putIntAndCreateIntent(complicationActivity.myPrefs.edit(), "key",
                complicationActivity.backPressCount,Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO limits the handlers to apps that take email.
        gotoFeedback.setData(Uri.parse("mailto:"));
        gotoFeedback.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
        // Both the subject and the body include the app name from the app_name string resource.
        gotoFeedback.putExtra(Intent.EXTRA_SUBJECT,
                AppUtils.newStringBuilder("I did not like your app: ").append(complicationActivity.getResources().getString(R.string.app_name)).toString());
        gotoFeedback.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+complicationActivity.getResources().getString(R.string.app_name)+
                " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            complicationActivity.startActivity(Intent.createChooser(gotoFeedback, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Thrown when no app can take the intent. The toast uses the application context
            // because the activity is already finishing.
            Toast.makeText(complicationActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
