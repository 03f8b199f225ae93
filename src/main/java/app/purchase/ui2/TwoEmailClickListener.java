/*
 * Handles the email choice of a TwoActivity rate dialog. It closes the dialog, finishes the
 * activity and saves backCount as 4 under int "key" in "MyPref". It then offers a feedback email
 * whose subject and body both include the app_name string.
 */
package app.purchase.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.TwoActivity;

public class TwoEmailClickListener implements View.OnClickListener {

    public final TwoActivity activity;

    public TwoEmailClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is the same value the One and Five rate handlers save under "key", while their dismiss
        // handlers save 0.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        // ACTION_SENDTO with a bare "mailto:" data URI limits the chooser to apps that handle
        // mailto. The recipient travels in EXTRA_EMAIL rather than in the URI.
        Intent emailNote = new Intent(Intent.ACTION_SENDTO);
        emailNote.setData(Uri.parse("mailto:"));
        emailNote.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@app-support.example"});
        emailNote.putExtra(
            Intent.EXTRA_SUBJECT,
            new StringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name))
                .toString());
        emailNote.putExtra(
            Intent.EXTRA_TEXT,
            "Hey There! \n"
                + "I downloaded your App "
                + activity.getResources().getString(R.string.app_name)
                + " and it doesn’t merit a 5 star rating from me due to following reasons."
                + " Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailNote, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached when no app matches. The user gets a short toast built from the application
            // context, and the handler returns normally.
            Toast.makeText(
                    activity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT)
                .show();
        }
    }
}
