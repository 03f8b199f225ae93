/*
 * Click handler for the feedback choice in the rate dialog. It dismisses the dialog, finishes the
 * activity, stores 4 as the launch counter under "key" in "MyPref", and opens an email chooser.
 * The subject and body are prefilled and both include the app_name string. If no installed app can
 * take the mail intent, a short toast says so instead.
 */
package app.purchase.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;

import app.util.AppUtils;

public class FeedbackEmailClickListener implements View.OnClickListener {
    public final Foodandnutrition activity;

    public FeedbackEmailClickListener(Foodandnutrition activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.launchCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // AppUtils.putIntAndCreateIntent gets the editor, the key and the counter together with
        // ACTION_SENDTO, and returns the Intent filled in below.
        Intent i = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.launchCount, Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, a bare mailto: URI limits the chooser to apps that handle email
        // addresses.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-app.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name))
                .toString());
        i.putExtra(Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(i, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();

        }
    }
}
