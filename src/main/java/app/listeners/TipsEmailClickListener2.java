/*
 * Handles the email button of the heat-rash tips screen's rateUsDialog. It dismisses the dialog,
 * finishes the screen and saves backPressCount 4 under "key" in "MyPref". It then builds a
 * feedback mail with a fixed recipient, plus a subject and body naming the app from
 * R.string.app_name, and shows it through a chooser.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventheatrashes;

import app.util.AppUtils;

public class TipsEmailClickListener2 implements View.OnClickListener {
    public final Tipstopreventheatrashes activity;

    public TipsEmailClickListener2(Tipstopreventheatrashes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        activity.backPressCount=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        // The int is stored and applied before the intent is created, so the 4 is kept even if no
        // mail app is found.
        Intent intent = AppUtils.putIntAndCreateIntent(prefsEditor, "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail.
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appfeedback.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! "+ '\n' + "I downloaded your App "+ activity.getResources().getString(R.string.app_name)
                +" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
