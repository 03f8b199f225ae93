/*
 * Click handler on the symptoms screen's rating dialog for a low rating. It closes the dialog and
 * the screen, records backPressCount 4 under "key" in "MyPref", and offers a prefilled feedback
 * email through a chooser, like ComplicationFeedbackClickListener does on its screen.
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
import com.example.barun.babyappalinone.Measels.symptomsofmeasels;

public class SendFeedbackClickListener implements View.OnClickListener {
    public final symptomsofmeasels symptomsActivity;

    public SendFeedbackClickListener(symptomsofmeasels symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finish() so the dialog window does not outlive the activity.
        symptomsActivity.rateDialog.dismiss();
        // finish() only schedules the close, so the chooser below still starts.
        symptomsActivity.finish();
        symptomsActivity.backPressCount = 4;
        symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // AppUtils.putIntAndCreateIntent takes the editor, key and count, and returns the SENDTO
        // intent filled in below.
        Intent gotoFeedback = AppUtils.putIntAndCreateIntent(symptomsActivity.myPrefs.edit(), "key",
                symptomsActivity.backPressCount,Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, a bare mailto: URI limits the handlers to email apps.
        gotoFeedback.setData(Uri.parse("mailto:"));
        gotoFeedback.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
        // Both the subject and the body include the app_name string resource.
        gotoFeedback.putExtra(Intent.EXTRA_SUBJECT,
                AppUtils.newStringBuilder("I did not like your app: ").append(symptomsActivity.getResources().getString(R.string.app_name)).toString());
        gotoFeedback.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+symptomsActivity.getResources().getString(R.string.app_name)+
                " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            symptomsActivity.startActivity(Intent.createChooser(gotoFeedback, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // No app accepted the intent. The application context is used since the activity is
            // finishing.
            Toast.makeText(symptomsActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
