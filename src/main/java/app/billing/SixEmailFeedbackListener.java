/*
 * Closes SixActivity's d1 dialog and the activity, records 4 under "key" in "MyPref", and offers a
 * chooser for composing an email. AppUtils.putIntAndCreateIntent takes the editor and returns the
 * SENDTO intent. The intent is then filled with a mailto: URI, a fixed recipient, and a subject
 * and body that both include the app_name string.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;
import app.util.AppUtils;

public class SixEmailFeedbackListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixEmailFeedbackListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.d1.dismiss();
        activity.finish();
        activity.num = 4;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // Stores the counter and creates the SENDTO intent.
        Intent uri = AppUtils.putIntAndCreateIntent(activity.ratePrefs.edit(), "key", activity.num, "android.intent.action.SENDTO");
        // The bare mailto: data restricts matching apps to mail handlers. The recipient comes from
        // EXTRA_EMAIL, not the URI.
        uri.setData(Uri.parse("mailto:"));
        uri.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
        // The subject is a fixed prefix followed by the app_name string resource.
        uri.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        uri.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(uri, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If no app can take the chooser, only a short toast appears. The counter has already
            // been stored by this point.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
