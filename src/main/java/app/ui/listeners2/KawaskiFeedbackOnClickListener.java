/*
 * Handles the feedback button of the kawaskidiseases dialog. It dismisses the dialog, finishes the
 * screen, writes 4 under "key" in "MyPref", and sends a prefilled mail through an app chooser.
 * AppUtils.putIntAndCreateIntent receives the editor, key, value and ACTION_SENDTO, and returns
 * the intent that the following lines fill with address, subject and body.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;

import app.util.AppUtils;

public class KawaskiFeedbackOnClickListener implements View.OnClickListener {
    public final kawaskidiseases activity;

    public KawaskiFeedbackOnClickListener(kawaskidiseases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //opening a email intent for taking feedback from the user
        activity.rateDialog.dismiss();
        // finish only marks the screen to close, so the rest of this method, including the chooser
        // launch, still runs.
        activity.finish();
        // KawaskiResetOnClickListener stores 0 under the same name and key, so whichever of the
        // two buttons is pressed last decides the value.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor libratyEditor = activity.myPrefs.edit();
        //write the value to the shared preferences and create the mail intent
        Intent emailIntent = AppUtils.putIntAndCreateIntent(libratyEditor, "key", activity.backCount, Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // The subject is the fixed prefix followed by the app_name string resource.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            // When no activity can take the chooser, ActivityNotFoundException is caught and a
            // short toast is shown through the application context.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
