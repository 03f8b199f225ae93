/*
 * Handles the feedback-by-email button of the diagnosisofstaph rating dialog. It closes the dialog
 * and the activity, stores pressCount 4 under "key" in the private "MyPref" preferences, then
 * builds an email intent whose subject and body both include the app_name string. The intent is
 * opened through a chooser. If no app can take it, the handler shows a short toast rather than
 * letting the exception escape.
 */
package app.menu.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

public class DiagnosisFeedbackEmailClickListener implements View.OnClickListener {

    public final diagnosisofstaph activity;

    public DiagnosisFeedbackEmailClickListener(diagnosisofstaph diagnosisActivity) {
        this.activity = diagnosisActivity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // This is the same field and key the dismiss handler sets to 0. Here the stored value
        // becomes 4, replacing whatever was saved before.
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email
        // addresses.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmail.example"});
        String subject = "I did not like your app: " + activity.getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String extra_text = "Hey There! "
                + "\nI downloaded your App "
                + activity.getResources().getString(R.string.app_name)
                + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:";
        intent.putExtra(Intent.EXTRA_TEXT, extra_text);

        try {
            // createChooser shows a picker even when only one email app exists. The catch covers
            // the case where there is none.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
