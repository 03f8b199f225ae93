/*
 * Feedback handler for EightActivity's dialog. It dismisses the dialog, finishes the activity and
 * stores 4 as backPressCount under "key" in "MyPref". It then opens a mail chooser whose subject
 * and body both name the app. AppUtils.putIntAndCreateIntent receives the editor, the key, the
 * count and the SENDTO action string, and the Intent it returns is filled in below.
 */
package app.ui.listeners4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.EightActivity;

import app.util.AppUtils;

public class EightFeedbackClickListener implements View.OnClickListener {
    private final EightActivity activity;

    public EightFeedbackClickListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        String emailaddress = "support@feedback.example";
        Intent emailIntent = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, "android.intent.action.SENDTO");
        // A bare "mailto:" Uri with SENDTO limits the handlers to mail apps, and the recipient
        // travels in EXTRA_EMAIL instead of the Uri.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailaddress});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
