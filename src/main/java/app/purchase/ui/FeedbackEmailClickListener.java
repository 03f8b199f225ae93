/*
 * A click handler for Activity1's dialog. It dismisses the dialog and finishes the activity, then
 * passes a backPressCount of 4, the "MyPref" editor and the SENDTO action to AppUtils, which
 * returns the intent used here. It fills that intent as a feedback email whose subject and body
 * include the app name from resources, and shows it through a chooser. If no app can take the
 * intent, a toast says so.
 */
package app.purchase.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;

import app.util.AppUtils;

public class FeedbackEmailClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public FeedbackEmailClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
        activity.backPressCount=4;
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file stays private to this app.
        activity.menuPrefs= activity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  activity.menuPrefs.edit();
        // The editor, key and count go in together with the action, and the returned Intent is the
        // one filled in and sent below.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(editor, "key", activity.backPressCount,
                Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle email; the
        // recipient comes from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name))
                .toString()
        );
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n"
                +"I downloaded your App "
                +activity.getResources().getString(R.string.app_name)
                +" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");


        try {
            // startActivity throws ActivityNotFoundException when nothing can handle the intent;
            // the catch turns that into a short toast.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            // Show error message to user
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
