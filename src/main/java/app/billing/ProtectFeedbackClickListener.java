/*
 * Handles a click on a Protectyourchildren activity's rateUsDialog: closes the dialog, finishes
 * the activity, records backPressCount 4 under "key" in the private "MyPref" preferences, then
 * offers a chooser for an email to the support address whose subject and body both name the app
 * through R.string.app_name.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.Protectyourchildren;
import app.util.AppUtils;

public class ProtectFeedbackClickListener implements View.OnClickListener {
    public final Protectyourchildren activity;

    public ProtectFeedbackClickListener(Protectyourchildren activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // The editor, key and count go to AppUtils.putIntAndCreateIntent along with ACTION_SENDTO,
        // and the returned intent is filled in below.
        Intent email = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // A bare "mailto:" URI keeps ACTION_SENDTO to apps that handle mailto links, with the
        // recipient supplied through EXTRA_EMAIL.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(email, "Send mail..."));

        } catch (ActivityNotFoundException e) {
            // Shown through the application context, since the activity itself was finished above.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
