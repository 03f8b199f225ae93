/*
 * Handles a dialog choice on an rsv3 activity: closes the dialog and the activity, stores
 * rateUsCount 4 under "key" in the MyPref preferences via AppUtils.putIntAndCreateIntent, and
 * opens a mail chooser prefilled with a recipient, a subject and a body that both name the app.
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
import com.example.barun.babyappalinone.RSV.rsv3;
import app.util.AppUtils;

public class Rsv3EmailFeedbackClickListener implements View.OnClickListener {

    public final rsv3 activity;

    public Rsv3EmailFeedbackClickListener(rsv3 activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        activity.dialog.dismiss();
        // finish() does not end this method, so the steps below still run on the finishing
        // activity.
        activity.finish();
        // The rate-app listener stores the same 4, and the reset listener stores 0.
        activity.rateUsCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = activity.myPrefs.edit();
        Intent intent2 = AppUtils.putIntAndCreateIntent(editor2, "key", activity.rateUsCount, "android.intent.action.SENDTO");
        // A bare mailto: URI limits the SENDTO targets to mail apps; the recipient comes from the
        // EMAIL extra.
        intent2.setData(Uri.parse("mailto:"));
        String[] address = new String[1];
        address[0] = "support@app-support.example";
        intent2.putExtra("android.intent.extra.EMAIL", address);
        intent2.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent2.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent2, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
