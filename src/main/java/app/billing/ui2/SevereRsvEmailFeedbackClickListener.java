/*
 * Handles a dialog choice on a SevereRSVInfection activity: closes the dialog and the activity,
 * stores pref 5 under "key" in MyPref via AppUtils.putIntAndCreateIntent, and opens a mail chooser
 * prefilled with a recipient, a subject and a body that both name the app.
 */
package app.billing.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.SevereRSVInfection;
import app.util.AppUtils;

public class SevereRsvEmailFeedbackClickListener implements View.OnClickListener {

    public final SevereRSVInfection activity;

    public SevereRsvEmailFeedbackClickListener(SevereRSVInfection activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        activity.dialog.dismiss();
        // finish() does not end this method, so the steps below still run on the finishing
        // activity.
        activity.finish();
        // 5 differs from the 4 that SevereRsvRateAppClickListener stores and from the 0 of the
        // reset listener, so the three choices stay distinguishable in "key".
        activity.pref = 5;
        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = activity.mPreferences.edit();
        Intent intent = AppUtils.putIntAndCreateIntent(editor2, "key", activity.pref, "android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        String[] address = new String[1];
        address[0] = "support@app-support.example";
        intent.putExtra("android.intent.extra.EMAIL", address);
        intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
