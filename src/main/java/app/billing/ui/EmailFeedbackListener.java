/*
 * Handles the negative-feedback button of alertDialog1 in a chickenpox1 activity. It dismisses the
 * dialog, finishes the activity, saves 4 under "key" in "MyPref", and then opens a mail chooser
 * whose subject and body include the app name from resources. When no mail app is installed, the
 * chooser launch fails and a toast reports it.
 */
package app.billing.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

import app.util.AppUtils;

public class EmailFeedbackListener implements View.OnClickListener {

    public final chickenpox1 activity;

    public EmailFeedbackListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog1.dismiss();
        // finish() does not return early, so the preference write and the chooser launch below
        // still happen.
        activity.finish();
        // backPress becomes 4 here, while ResetPrefDismissListener writes 0 to the same "key".
        activity.backPress = 4;
        activity.mSharedPreference = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A new editor, the key name, the value and ACTION_SENDTO go to the helper, and its
        // returned Intent is completed below.
        Intent intent = AppUtils.putIntAndCreateIntent(activity.mSharedPreference.edit(),"key",activity.backPress,
                android.content.Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, the empty "mailto:" target limits matches to mail clients; the
        // address is supplied through EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + this.activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + this.activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            // The application context is used for the toast because the activity is finishing.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
