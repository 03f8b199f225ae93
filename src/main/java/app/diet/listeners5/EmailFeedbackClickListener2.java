/*
 * Handles a click in the What_is_diarrhea screen's rateDialog. It closes the dialog and finishes
 * the activity, then saves step 4 under "key" in the "MyPref" preferences. Last, it opens an email
 * chooser with a subject and body that name the app.
 */
package app.diet.listeners5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.What_is_diarrhea;

public class EmailFeedbackClickListener2 implements View.OnClickListener {

    public final What_is_diarrhea activity;

    public EmailFeedbackClickListener2(What_is_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // ResetPrefsClickListener writes 0 to this same "key", so both listeners drive one stored
        // step counter, kept in rateUsStep and in preferences.
        activity.rateUsStep = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsStep);
        editor.apply();
        // SENDTO with a bare "mailto:" URI limits the chooser to apps that handle mailto links;
        // the recipient, subject and body go as extras.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@app.example" });
        emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                new StringBuilder("I did not like your app: ")
                        .append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // When no app can take the intent, ActivityNotFoundException is caught and a short toast
        // appears; finish() has already been called either way.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
        }
    }
}
