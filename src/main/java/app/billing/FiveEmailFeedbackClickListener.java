/*
 * Handles the feedback choice of the rating dialog for FiveActivity by closing the dialog and the
 * activity and saving a press count of 4 under "key" in the "MyPref" preferences. It then asks the
 * user to pick an email app, with the address, subject and body already filled in. If no app can
 * take the intent, a short toast is shown instead.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.FiveActivity;

/** Clicklistener class for request to rate dialog. */
public class FiveEmailFeedbackClickListener implements View.OnClickListener {

    /** Reference of FiveActivity class. */
    public final FiveActivity activity;

    /**
     * Constructs a FiveEmailFeedbackClickListener object by attaching to this activity.
     *
     * @param activity Instance of FiveActivity class.
     */
    public FiveEmailFeedbackClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // On sendmail to develepor click, dismiss and finish activity and send mail.
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        // The "MyPref" preferences are reloaded into the activity field before writing.
        // FiveResetClickListener writes 0 under the same "key", so the two buttons leave different
        // stored counts.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with bare mailto: data narrows the matching apps to ones that handle email
        // addresses.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(
                Intent.EXTRA_EMAIL, new String[] {"support@helpdesk.example"});
        emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "I did not like your app: "
                        + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App "
                        + activity.getResources().getString(R.string.app_name)
                        + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            // Reached when no installed app can handle the intent. The toast uses the application
            // context, which stays valid while the activity is finishing.
            Toast.makeText(
                            activity.getApplicationContext(),
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
