/*
 * Handles a tap on appdialog1 of Generaltipsforstoringfoods. It dismisses the dialog, finishes the
 * screen, and passes keys 4, key "key" and MyPref's editor to AppUtils.putIntAndCreateIntent. It
 * then fills the returned ACTION_SENDTO intent with recipient, subject and body text naming the
 * app. The user chooses a mail app; if none exists, a toast appears.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;
import app.util.AppUtils;

public class StoringTipsFeedbackListener implements View.OnClickListener {
    public final Generaltipsforstoringfoods activity;

    public StoringTipsFeedbackListener(Generaltipsforstoringfoods activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appdialog1.dismiss();
        // Calling finish() first does not prevent the chooser below, because the method keeps
        // running until it returns.
        activity.finish();
        // This matches the 4 that RateAppClickListener stores, and differs from the 0 that
        // ResetPreferenceClickListener writes.
        activity.keys = 4;
        activity.MyPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent send = AppUtils.putIntAndCreateIntent(activity.MyPref.edit(), "key", activity.keys, android.content.Intent.ACTION_SENDTO);
        // A mailto: URI with ACTION_SENDTO narrows the apps offered to those handling mail links.
        send.setData(Uri.parse("mailto:"));
        send.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        send.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        send.putExtra(android.content.Intent.EXTRA_TEXT, "Hey There! \n"
                + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // With no mail app, startActivity throws ActivityNotFoundException, which the catch turns
        // into a short toast on the application context.
        try {
            activity.startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
