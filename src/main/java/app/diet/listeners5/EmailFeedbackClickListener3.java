/*
 * Click handler for the rating dialog that closes the dialog and the activity and stores 4 under
 * "key" in "MyPref". It then opens a mail chooser with a fixed recipient, plus a subject and body
 * built around the app_name string resource. If no app can take the intent, the exception is
 * caught and a short toast is shown instead.
 */
package app.diet.listeners5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;

public class EmailFeedbackClickListener3 implements View.OnClickListener {
    public final When_to_call_doctor activity;
    public EmailFeedbackClickListener3(When_to_call_doctor activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is the value this choice stores, where the dismiss handler stores 0. The rate handler
        // writes the same 4, so both outcomes leave the same saved count.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
        // Pairing ACTION_SENDTO with a bare mailto: URI narrows the chooser to apps that handle
        // mail.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        StringBuilder append = new StringBuilder().append("I did not like your app: ");

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, append.append(activity.getResources().getString(R.string.app_name)).toString());

        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // finish was called above but does not stop this method, so the activity can still start
        // the chooser.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
