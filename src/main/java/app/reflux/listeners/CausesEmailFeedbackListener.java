/*
 * Sends feedback by email: closes the rating dialog and the ActivityCausesAcidReflux, stores 4
 * under key in MyPref, then opens a chooser for a mail intent prefilled with a recipient, a
 * subject and a body that both embed the app name. When no app can take the intent, a short toast
 * says so instead.
 */
package app.reflux.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

import app.util.AppUtils;

public class CausesEmailFeedbackListener implements View.OnClickListener {
    public final ActivityCausesAcidReflux activity;

    @Override
    public void onClick(View v) {
        activity.alertDialogBox.dismiss();
        // finish() only marks the activity to close; this method keeps running and the activity
        // can still start the chooser below.
        activity.finish();
        activity.count = 4;
        // Mode 0 is Context.MODE_PRIVATE, the same file and mode the dismiss and rate listeners
        // use.
        activity.pref = activity.getSharedPreferences("MyPref", 0);
        // The MyPref editor, key, count 4 and the SENDTO action string all go to
        // AppUtils.putIntAndCreateIntent, whose returned intent is filled in below.
        Intent intent = AppUtils.putIntAndCreateIntent(activity.pref.edit(),"key", activity.count,"android.intent.action.SENDTO");
        // A SENDTO intent with mailto: data targets apps that handle mail; the recipient goes into
        // the EMAIL extra as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mailhost.example"});
        intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached when no installed app can handle the chooser intent.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
    public CausesEmailFeedbackListener(ActivityCausesAcidReflux activity){
        this.activity= activity;
    }

}
