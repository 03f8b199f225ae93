/*
 * Dismisses EightActivity's levelDialog, finishes the activity and stores 4 under "key" in the
 * private MyPref preferences. It then opens a mail chooser with a fixed recipient, a subject
 * naming the app and a prefilled body asking for help. The app name comes from R.string.app_name.
 * If no app can handle the mail intent, a short toast replaces the chooser.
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
import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

public class EightMailClick implements View.OnClickListener {
    public final EightActivity activity;

    public EightMailClick(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.levelDialog.dismiss();
        activity.finish();
        // EightResetClick writes 0 to the same MyPref file and key, and EightRateLinkClick writes
        // 4, so whichever click runs last decides the stored value.
        activity.launchCount = 4;
        activity.prefs4 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs4.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto
        // links.
        Intent email = new Intent(android.content.Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});

        email.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));

        email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "
                + activity.getResources().getString(R.string.app_name) +
                " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {

            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
