/*
 * Handles the feedback-by-email button of the whatisstaph rating dialog. It closes rateUsDialog
 * and the activity, stores rateUsCount 4 under "key" in the private "MyPref" preferences, and then
 * offers an email intent through a chooser. The subject and the prefilled body both name the app
 * through the app_name string. When no email app exists, a short toast is shown instead of a
 * crash.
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
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.whatisstaph;

public class FeedbackEmailClickListener2 implements View.OnClickListener {

    public final whatisstaph activity;

    public FeedbackEmailClickListener2(whatisstaph whatActivity) {
        this.activity = whatActivity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // The value 4 overwrites any earlier value stored under "key" in the same file the dismiss
        // handlers use.
        activity.rateUsCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsCount);
        editor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO narrows the candidates to email-capable apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmail.example"});
        String subject = "I did not like your app: " + activity.getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String extra_text = "Hey There! "
                + "\nI downloaded your App "
                + activity.getResources().getString(R.string.app_name)
                + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:";
        intent.putExtra(Intent.EXTRA_TEXT, extra_text);

        // Only ActivityNotFoundException is caught, which is what startActivity throws when
        // nothing can handle the chooser intent.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
