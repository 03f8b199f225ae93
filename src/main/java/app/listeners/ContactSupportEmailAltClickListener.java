/*
 * Clicking closes causesofhives's dialog, finishes the activity, sets rateCount to 4 and opens a
 * mail chooser whose complaint subject and body include the app_name string. The preferences
 * editor, "key", the count and the SENDTO action go to AppUtils.putIntAndCreateIntent, and the
 * Intent it returns is filled in as the mail message.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.causesofhives;

import app.util.AppUtils;

public class ContactSupportEmailAltClickListener implements View.OnClickListener {
    public final causesofhives activity;

    public ContactSupportEmailAltClickListener(causesofhives causes) {
        this.activity = causes;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // finish() does not stop this method, so every step below still runs.
        activity.finish();
        activity.rateCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        Intent i = AppUtils.putIntAndCreateIntent(prefsEditor, "key", activity.rateCount, "android.intent.action.SENDTO");
        // A mailto: URI on a SENDTO intent limits the handlers to mail apps.
        i.setData(Uri.parse("mailto:"));
        i.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        i.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        i.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // If startActivity throws ActivityNotFoundException, a short toast is shown instead of the
        // chooser.
        try {
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
