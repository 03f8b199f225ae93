/*
 * Handles the rating-dialog tap that sends negative feedback by email. It closes the dialog and
 * activity, then sets rate stage 4 and hands the "MyPref" editor, "key", the stage and
 * ACTION_SENDTO to AppUtils.putIntAndCreateIntent. It fills the Intent that call returns with a
 * recipient, a subject and a body, each built around R.string.app_name, and offers it through a
 * chooser. When nothing can handle it, a short toast is shown instead.
 */
package app.reflux.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;

import app.util.AppUtils;

public class FoodFeedbackEmailClickListener implements View.OnClickListener {
    public final Food_for_upset_stomach activity;

    public FoodFeedbackEmailClickListener(Food_for_upset_stomach activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateStage = 4;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final Intent intent = AppUtils.putIntAndCreateIntent(activity.ratePrefs.edit(), "key", activity.rateStage, Intent.ACTION_SENDTO);
        // With a bare mailto: URI, the recipient comes from EXTRA_EMAIL, which Android reads as a
        // String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                AppUtils.newStringBuilder("I did not like your app: ")
                        .append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App "
                        + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached only when startActivity throws ActivityNotFoundException; the stage was
            // stored earlier in this call.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
