/*
 * Handles a tap on the feedback option of the Tipstopreventdenguefever rating dialog. The dialog
 * and the activity close, 4 is saved under "key" in "MyPref", and a chooser opens for an email
 * whose subject and body carry the app's name. A toast reports when no email client exists.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Tipstopreventdenguefever;

public class PreventFeedbackEmailClickListener implements View.OnClickListener {
    public final Tipstopreventdenguefever activity;

    public PreventFeedbackEmailClickListener(final Tipstopreventdenguefever activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.rateDialog.dismiss();
        // finish() does not end this method; the steps below, including the chooser launch, still
        // run.
        this.activity.finish();
        this.activity.backPressCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The helper receives the editor, key and value together with the SENDTO action, and
        // returns the intent filled in below.
        final Intent intent = AppUtils.putIntAndCreateIntent(this.activity.myPrefs.edit(), "key", this.activity.backPressCount, "android.intent.action.SENDTO");
        // The "mailto:" URI limits matches to email apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[] { "support@helpdesk.example" });
        intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(this.activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + this.activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            this.activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            // The application context is used for the toast because the activity is already
            // finishing.
            Toast.makeText(this.activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
