/*
 * Handles the email button of TwoActivity's rating dialog. It closes the dialog and the screen,
 * writes 4 under key in MyPref, then builds a feedback mail to the support address and offers it
 * through a chooser. If no app can take the intent, a short toast says so instead.
 */
package app.diet.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.TwoActivity;

/*stores the key and lets the user send a feedback mail when the email button is clicked*/

public class TwoEmailClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoEmailClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish does not end this method; everything below still runs while the activity is
        // closing.
        activity.alertDialog1.dismiss();
        activity.finish();

        // The same value 4 that the rate listener stores; the reset listener stores 0.
        activity.pres = 4;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.pres);
        editor.apply();
        // SENDTO with a bare mailto: URI limits the targets to apps that handle mail links;
        // recipient, subject and body travel as extras.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // The subject is the fixed prefix followed by the app_name resource.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! " + "\nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn" + '\u2019' + "t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            // createChooser wraps the intent in a picker titled Send mail...; when nothing can
            // handle it, the ActivityNotFoundException is caught below.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
