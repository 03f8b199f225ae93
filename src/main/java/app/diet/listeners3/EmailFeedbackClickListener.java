/*
 * Handles one button of SixActivity's rate dialog. It closes the dialog and the activity, writes 4
 * to activity.stage and stores it under "key" in the "MyPref" preferences. It then offers a
 * chooser for an email draft whose subject and body both include the app name. The same key is
 * written by the other SixActivity dialog listeners, with 4 or 0.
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
import com.example.barun.babyappalinone.Bronchitis.SixActivity;

public class EmailFeedbackClickListener implements View.OnClickListener {

    public final SixActivity activity;

    public EmailFeedbackClickListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.stage = 4;
        // Fetching the preferences handle here means the write does not depend on mainPrefs having
        // been assigned earlier.
        activity.mainPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.stage);
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        // apply() returns at once and writes to disk in the background, so the click is not held
        // up by storage.
        editor.apply();
        // ACTION_SENDTO with a bare mailto: URI narrows the chooser to apps that handle mailto
        // links, not every app that can share text.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:" );
        // If starting the chooser throws ActivityNotFoundException, a short toast is shown
        // instead.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        }
        catch (ActivityNotFoundException e){
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
