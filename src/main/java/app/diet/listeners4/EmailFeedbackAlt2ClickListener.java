/*
 * Handles the feedback choice in the pnemonia6 screen's rateDialog. It closes the dialog, finishes
 * the screen and records 4 under "key" in the MyPref preferences. It then opens a chooser for a
 * prefilled email whose subject and body carry the app_name string.
 */
package app.diet.listeners4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.pnemonia6;

public class EmailFeedbackAlt2ClickListener implements View.OnClickListener{


    public final pnemonia6 activity;

    public EmailFeedbackAlt2ClickListener(pnemonia6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // OpenAppLinkClickListener also writes 4 to this slot and ResetPrefAltClickListener writes
        // 0, so the stored value reflects the last dialog choice.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();

        Intent myIntent = AppUtils.putIntAndCreateIntent(editor, "key", activity.backCount, Intent.ACTION_SENDTO);
        // A mailto: URI with ACTION_SENDTO limits the candidates to apps that handle email.
        myIntent.setData(Uri.parse("mailto:"));

        myIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@mailbox.example"});
        myIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        myIntent.putExtra(Intent.EXTRA_TEXT,"Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        try
        {
            // finish() above only schedules the screen to close, so this activity can still start
            // the chooser.
            activity.startActivity(Intent.createChooser(myIntent,"Send mail..."));
        }
        catch (ActivityNotFoundException e)
        {
            // Reached when no installed app can take the mail intent; the user gets a short toast
            // instead.
            Toast.makeText(activity.getApplicationContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
        }
    }
}
