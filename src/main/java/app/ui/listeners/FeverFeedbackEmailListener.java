/*
 * Handles the negative-feedback choice in the rate dialog of the Viralfeverduration screen. It
 * closes the dialog and the activity, records stage 4 under "key" in the "MyPref" preferences, and
 * opens a chooser for an email to support. The email comes prefilled with a subject and body that
 * name the app, taken from R.string.app_name.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Viralfeverduration;

import app.util.AppUtils;

public class FeverFeedbackEmailListener implements View.OnClickListener {
    public final Viralfeverduration viralFeverActivity;

    public FeverFeedbackEmailListener(Viralfeverduration activity) {
        viralFeverActivity = activity;
    }

    @Override
    public void onClick(View v) {
        viralFeverActivity.rateDialog.dismiss();
        // finish only schedules the close, so the rest of this method, including the chooser
        // launch, still runs.
        viralFeverActivity.finish();

        viralFeverActivity.rateUsStage = 4;
        viralFeverActivity.myPrefs = viralFeverActivity.getSharedPreferences("MyPref", (viralFeverActivity.MODE_PRIVATE));
        // AppUtils.putIntAndCreateIntent receives the editor, the key and stage 4, and returns the
        // SENDTO intent that is filled in below.
        Intent i = AppUtils.putIntAndCreateIntent(viralFeverActivity.myPrefs.edit(), "key", viralFeverActivity.rateUsStage, Intent.ACTION_SENDTO);

        // A bare mailto: URI restricts ACTION_SENDTO to apps that handle email.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@myapp.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(viralFeverActivity.getResources().getString(R.string.app_name)).toString());
        i.putExtra(Intent.EXTRA_TEXT , "Hey There! \n"+"I downloaded your App " +viralFeverActivity.getResources().getString(R.string.app_name)+ " and it doesn’t merit a 5 star rating from me due to following reasons." +
                " Please help:");
        try {
            viralFeverActivity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(viralFeverActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
