/*
 * Handles the feedback choice of TwelveActivity's rating dialog. It closes the dialog, finishes
 * the activity and sets activity.key to 4, then hands that value, the "key" name, a "MyPref"
 * editor and the SENDTO action to AppUtils.putIntAndCreateIntent. The returned intent is filled as
 * an email to a fixed support address, with a subject and body that name the app from
 * R.string.app_name. When no activity can take the intent, a short toast is shown instead of the
 * chooser.
 */
package app.billing2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ColdCough.TwelveActivity;

public class FeedbackEmailListener implements View.OnClickListener {
    public final TwelveActivity activity;

    public FeedbackEmailListener(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only asks for the activity to close, so the preference and startActivity calls
        // below still run on it.
        activity.finish();
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        Intent intent = AppUtils.putIntAndCreateIntent(prefsEditor, "key", activity.key, Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
