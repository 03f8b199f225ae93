/*
 * Handles the feedback choice of ThreeActivity's rate dialog. It dismisses the dialog, finishes
 * the activity, and saves 4 as the "key" count in the "MyPref" preferences. It then offers an
 * email chooser whose subject and body both carry the app name. A toast replaces the chooser when
 * no installed app can send email.
 */
package app.diet.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;

import app.util.AppUtils;

public class ThreeFeedbackClickListener implements View.OnClickListener {

    public final ThreeActivity activity;

    public ThreeFeedbackClickListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // Finishing first is harmless to what follows, because finish() returns and the method
        // keeps running until the chooser is started.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPref.edit();
        // This is the same value ThreeRateClickListener saves, while ThreeResetClickListener saves
        // 0. The Intent returned here is then filled in for email.
        Intent email = AppUtils.putIntAndCreateIntent(editor,"key",activity.backPressCount,Intent.ACTION_SENDTO);
        // Setting only a mailto: URI with ACTION_SENDTO narrows the chooser to email-capable apps.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-app.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
