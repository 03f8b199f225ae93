/*
 * Handles a click on the rsv5 rating dialog: it closes the dialog and the screen, sets pressCount
 * to 4 and hands it with "key" to AppUtils.putIntAndCreateIntent along with a MyPref editor, then
 * opens a chooser for a prefilled email explaining a rating below five stars.
 */
package app.billing.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv5;
import app.util.AppUtils;

public class FeedbackEmailClickListener implements View.OnClickListener {

    public final rsv5 activity;

    public FeedbackEmailClickListener(rsv5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish only marks the activity to close, so the lines below still run and startActivity
        // is issued from it.
        activity.rateDialog.dismiss();
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // AppUtils.putIntAndCreateIntent receives the editor, "key", the count and ACTION_SENDTO
        // and returns the intent filled in below.
        Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.pressCount, Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If startActivity throws ActivityNotFoundException, a short toast on the application
            // context is shown instead of the chooser.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
