/*
 * Handles the treatement dialog button that opens an email draft to support. It closes rateDialog
 * and the screen, stores a backCount of 4 under "key" in "MyPref", and offers the draft through a
 * chooser. TreatementRateClickListener stores the same 4 under that key, and
 * TreatementResetClickListener stores 0.
 */
package app.purchase.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.treatement;

import app.util.AppUtils;

public class TreatementEmailClickListener implements View.OnClickListener {
    public final treatement activity;

    public TreatementEmailClickListener(treatement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only asks the activity to close; the code below still runs and starts the
        // chooser.
        activity.finish();
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI narrows the choice to email apps, and the recipient is
        // passed in EXTRA_EMAIL as a one-element array.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        // An ActivityNotFoundException from starting the chooser is turned into a short toast
        // rather than ending the click.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
