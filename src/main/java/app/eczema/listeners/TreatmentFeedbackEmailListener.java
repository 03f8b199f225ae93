/*
 * Handles the feedback button of the treatment screen's rating dialog: it dismisses the dialog,
 * finishes the activity, stores backPressCount 4 under "key" in the "MyPref" preferences, and
 * opens an email chooser prefilled with a subject and body built from the app_name string.
 */
package app.eczema.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Treatment_of_eczema;

import app.util.AppUtils;

public class TreatmentFeedbackEmailListener implements View.OnClickListener {
    public final Treatment_of_eczema activity;

    public TreatmentFeedbackEmailListener(Treatment_of_eczema activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {

        activity.rateDialog.dismiss();
        activity.finish();
        // The same 4 that RateAppListener saves; ResetStateClickListener saves 0 instead.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // Subject and body both read app_name from resources, so they follow that string.
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! " + "\n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // The chooser lets the user pick an email app; with none able to take the intent,
            // startActivity throws ActivityNotFoundException and the toast below is shown instead.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }


    }
}
