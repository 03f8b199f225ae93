/*
 * Offers an email route from the Whatispneumonia rate dialog. It dismisses the dialog and finishes
 * the activity, then sets countBackButtonClicked to 4 and passes it to AppUtils with the "MyPref"
 * editor and ACTION_SENDTO. The returned intent gets a mailto URI, one recipient, and a subject
 * and body naming the app. A chooser then lets the user pick a mail app.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Whatispneumonia;
import app.util.AppUtils;

public class SupportEmailListener implements View.OnClickListener {
    public final Whatispneumonia activity;

    public SupportEmailListener(Whatispneumonia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.countBackButtonClicked =4;
        activity.myPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPreferences.edit(), "key", activity.countBackButtonClicked, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a plain mailto: URI narrows the targets to apps that handle email.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-feedback.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        // When nothing can take the intent, the ActivityNotFoundException is caught and a short
        // toast says no email client is installed.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }catch (ActivityNotFoundException ex){
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
