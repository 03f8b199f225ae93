/*
 * Handles the feedback choice on the causesoftyphoidfever rating dialog. It dismisses rateDialog
 * and finishes the activity, then sets backPressCount to 4 and passes it with the "MyPref" editor
 * to a helper that returns the mail Intent. It then opens an email chooser whose subject and body
 * include the app_name string.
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
import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;

public class FeedbackEmailTyphoidListener implements View.OnClickListener {
    public final causesoftyphoidfever activity;

    public FeedbackEmailTyphoidListener(causesoftyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The helper receives the editor, "key", backPressCount and ACTION_SENDTO, and returns the
        // Intent completed below.
        Intent i = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        String[] TO = {"support@company.example"};
        i.putExtra(Intent.EXTRA_EMAIL, TO);
        i.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // When no app handles the chooser Intent, the ActivityNotFoundException becomes a
            // short toast.
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
