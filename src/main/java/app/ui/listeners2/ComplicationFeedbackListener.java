/*
 * Handles the negative choice on the complicationofjuviniledarmeto rating dialog. It closes the
 * dialog and the screen, records backCount 4 under "key" in the private "MyPref" preferences, and
 * opens an email composer with a prefilled subject and body.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;

public class ComplicationFeedbackListener implements View.OnClickListener {
    public final complicationofjuviniledarmeto activity;

    public ComplicationFeedbackListener(complicationofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The value 4 marks this choice. ComplicationResetListener writes 0 to the same file and
        // key, so whichever handler ran last decides what is stored.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 =  activity.myPrefs.edit();
        editor2.putInt("key", activity.backCount);
        // apply queues the write without blocking the click handler.
        editor2.apply();


        // ACTION_SENDTO with a bare "mailto:" URI narrows the chooser to apps that handle mailto
        // links. The recipient comes from EXTRA_EMAIL, not from the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        String[] recipients = new String[]{"support@company.example"};
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder(
                // create the subject
                "I did not like your app: ").append(activity.getResources().getString
                        (R.string.app_name)).toString());

        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " +
                activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a " +
                "5 star rating from me due to following reasons. Please help:");
        // When no app can take the chooser intent, ActivityNotFoundException is caught and a short
        // toast is shown. The preference write above has already happened by then.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
