/*
 * A click handler for the Howtomakeorssolution dialog. It dismisses the dialog and finishes the
 * activity, then passes a backPressCount of 4 with the "MyPref" editor and the SENDTO action to
 * AppUtils and uses the returned intent. It fills that intent as a feedback email naming the app
 * in its subject and body, and launches it through a chooser. If no email app exists, a toast is
 * shown.
 */
package app.purchase.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

import app.util.AppUtils;

public class HowToFeedbackEmailClickListener implements View.OnClickListener {
    public final Howtomakeorssolution howToActivity;

    public HowToFeedbackEmailClickListener(Howtomakeorssolution howToActivity) {
        this.howToActivity = howToActivity;
    }

    @Override
    public void onClick(View view) {
        howToActivity.dialog.dismiss();
        howToActivity.finish();
        howToActivity.backPressCount=4;
        // Mode 0 is Context.MODE_PRIVATE, and this is the same "MyPref" file that the reset
        // handler writes 0 into.
        howToActivity.myPrefs= howToActivity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  howToActivity.myPrefs.edit();
        // The count and key are handed to AppUtils with the editor, and the Intent it returns is
        // the one completed below.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(editor, "key", howToActivity.backPressCount,
                Intent.ACTION_SENDTO);
        // A mailto: URI with ACTION_SENDTO keeps the chooser to email-capable apps; the address
        // travels in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ")
                .append(howToActivity.getResources().getString(R.string.app_name))
                .toString()
        );
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n"
                +"I downloaded your App "
                +howToActivity.getResources().getString(R.string.app_name)
                +" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");


        try {
            // When no activity matches, startActivity throws ActivityNotFoundException, which is
            // caught below and shown as a toast.
            howToActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            // Show error message to user
            Toast.makeText(howToActivity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
