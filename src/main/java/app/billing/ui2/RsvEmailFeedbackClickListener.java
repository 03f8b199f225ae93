/*
 * Turns a choice in an rsv screen's alert dialog into a negative-feedback email draft. It
 * dismisses the dialog, finishes the activity and stores press_count as 4 under "key" in "MyPref".
 * It then fills a mailto SENDTO intent with a fixed recipient plus a subject and body built from
 * the app name, and starts it through a chooser.
 */
package app.billing.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv;

public class RsvEmailFeedbackClickListener implements View.OnClickListener {
    public final rsv activity;

    public RsvEmailFeedbackClickListener(rsv activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertdialog.dismiss();
        // finish() does not stop this method, so the intent below is still started from the
        // finishing activity.
        activity.finish();
        activity.press_count = 4;
        activity.MyPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.MyPref.edit();
        // The intent comes from a helper that is handed the editor, key, count and action;
        // RsvResetStateClickListener writes 0 to this key instead.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(myprefsEditor, "key", activity.press_count, "android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
