/*
 * Handles the feedback choice on the Howtopreventfever rating dialog. It dismisses rateDialog and
 * finishes the activity, then sets pressCount to 4 and hands it with the "MyPref" editor to a
 * helper that returns the mail Intent. It then opens an email chooser with a fixed recipient and
 * with a subject and body built from the app_name string.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Howtopreventfever;

public class FeedbackEmailClickListener2 implements View.OnClickListener {
    public final Howtopreventfever activity;

    public FeedbackEmailClickListener2(Howtopreventfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // AppUtils.putIntAndCreateIntent receives the editor, the "key" name, pressCount and
        // ACTION_SENDTO, and returns the Intent that the following lines fill in.
        Intent intent = AppUtils.putIntAndCreateIntent(editor, "key", activity.pressCount, Intent.ACTION_SENDTO);
        // A bare "mailto:" URI on an ACTION_SENDTO Intent resolves to apps that handle mail links,
        // and the recipient comes from EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        String[] TO = new String[]{"support@company.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, TO);
        StringBuilder sb = AppUtils.newStringBuilder("I did not like your app: ");
        sb.append(activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_SUBJECT, sb.toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // If no installed app can take the Intent, startActivity throws
            // ActivityNotFoundException, which is reported as a short toast instead of a crash.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
