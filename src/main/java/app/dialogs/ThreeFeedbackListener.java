/*
 * Handles a click on a ThreeActivity alert. It dismisses the alert, finishes the activity, stores
 * visitCount 4 under "key" in "MyPref", and offers a mail chooser with a fixed complaint subject
 * and body that include the app name from R.string.app_name.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;
import app.util.AppUtils;

public class ThreeFeedbackListener implements View.OnClickListener {
    public final ThreeActivity activity;

    public ThreeFeedbackListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.alert.dismiss();
        // finish() does not end this method; the intent below is still built and started.
        activity.finish();
        // The same value 4 that the rate listener saves, so both choices leave "key" at 4.
        activity.visitCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Stores the count and creates the mail intent
        Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.visitCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an empty mailto: URI restricts handlers to mail apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            // When no mail app exists, the catch shows a toast; visitCount 4 was already saved
            // before this point.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
