/*
 * Handles a tap in the testanddiagnosisoffibromalania rating dialog by closing the dialog and the
 * activity, recording 4 under "key" in the "MyPref" preferences, and opening a chooser for a
 * prewritten e-mail that names the app. If no app can take the mail, a short toast appears
 * instead.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.testanddiagnosisoffibromalania;

import app.util.AppUtils;

/**
 * FibromyalgiaFeedbackEmailListener.java
 * Click listener that closes the rating dialog and opens an e-mail chooser for negative feedback.
 */
public class FibromyalgiaFeedbackEmailListener implements View.OnClickListener {
    private final testanddiagnosisoffibromalania activity;

    public FibromyalgiaFeedbackEmailListener(testanddiagnosisoffibromalania activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finish() so the dialog is not left attached to a finishing activity.
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is the value stored under "key" by this listener and the app link listeners; the reset
        // listeners store 0 there instead.
        activity.pressCount = 4;
        // Reloads the "MyPref" store into myPrefs before editing, so the edit goes to that store
        // whatever the field held before.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Passes the editor, "key", pressCount and the SENDTO action string to
        // AppUtils.putIntAndCreateIntent, then fills in the Intent it returns.
        Intent email = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.pressCount, "android.intent.action.SENDTO");
        // A bare "mailto:" URI with SENDTO limits matching apps to those that handle mail
        // addresses.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            // ActivityNotFoundException is thrown here when nothing can handle the chooser, and
            // the catch below turns it into a toast.
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
