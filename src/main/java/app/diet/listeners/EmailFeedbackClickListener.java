/*
 * Handles the negative-feedback click on the Dietforbabyhavingvommiting rating dialog. It
 * dismisses the dialog, finishes the activity and sets backPressCount to 4 for the "key" entry of
 * "MyPref". It then opens a chooser for a prepared mailto message naming the app.
 */
package app.diet.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;
import app.util.AppUtils;

public class EmailFeedbackClickListener implements View.OnClickListener {
    public final Dietforbabyhavingvommiting activity;

    public EmailFeedbackClickListener(Dietforbabyhavingvommiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish only asks for the activity to close after this callback returns, so the later
        // steps, including startActivity, still run on it.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The helper is handed the editor, the key and the count along with ACTION_SENDTO, and the
        // Intent it returns is the one filled in below.
        Intent email = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, Intent.ACTION_SENDTO);
        String[] emailAddress = {"support@appmaker.example"};
        String mailSubject = "I did not like your app: " + activity.getResources().getString(R.string.app_name);
        String mailText = "Hey There! " + "\n" +"I downloaded your App "+  activity.getResources().getString(R.string.app_name)+ " and" + " "+ "it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:";
        // An empty mailto: address together with ACTION_SENDTO lets only apps that handle that
        // scheme appear in the chooser, while EXTRA_EMAIL supplies the recipient.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        email.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        email.putExtra(Intent.EXTRA_TEXT, mailText);
        try {
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // When no app can take the intent, the exception is caught and a short toast is shown
            // instead.
            Toast.makeText(activity.getApplicationContext(),"There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
