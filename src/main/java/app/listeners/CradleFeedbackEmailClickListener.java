/*
 * Handles the feedback choice in the CausesofCradleCap rateDialog. It closes the dialog and the
 * screen, records 4 under "key" in "MyPref" (CradleResetClickListener stores 0 there), and opens a
 * prefilled complaint email through a chooser.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.CausesofCradleCap;

public class CradleFeedbackEmailClickListener implements View.OnClickListener {

    public final CausesofCradleCap activity;

    public CradleFeedbackEmailClickListener(CausesofCradleCap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateDialog.dismiss();
        // finish() only schedules the activity to close, so the lines below still run and can
        // start the mail chooser.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // AppUtils.putIntAndCreateIntent receives the editor, key and count, and returns the
        // Intent that the following lines fill in.
        Intent intent = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the matching apps to email clients.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        String subject = "I did not like your app: ";
        intent.putExtra(Intent.EXTRA_SUBJECT, subject + activity.getResources().getString(R.string.app_name));
        String body = "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) +
                " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:";
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
