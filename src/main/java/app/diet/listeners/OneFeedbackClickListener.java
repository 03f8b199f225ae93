/*
 * Handles the feedback choice in OneActivity's rating dialog. It closes the dialog and the
 * activity and saves 4 under "key" in "MyPref", as the rate listener does. It then opens an email
 * chooser with a prefilled complaint subject and body that name the app via R.string.app_name.
 */
package app.diet.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.OneActivity;

public class OneFeedbackClickListener implements View.OnClickListener {
    public final OneActivity activity;

    public OneFeedbackClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the chooser can still be started from it
        // further down.
        activity.finish();
        // key is mirrored into the "key" preference; the reset listener writes 0 instead.
        activity. key = 4;
        activity. myPrefs =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity. myPrefs.edit();
        String key = "key";
        int value = activity. key;
        String action = Intent.ACTION_SENDTO;
        editor.putInt(key, value);
        editor.apply();
        // The recipient, subject and body travel as extras rather than in the URI.
        Intent intent = new Intent(action);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                "I did not like your app: " + this. activity.getResources()
                        .getString(R.string.app_name) );
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " +
                this.activity.getResources().getString(R.string.app_name) +
                " and it doesn’t merit a 5 star rating from me due to following reasons. " +
                "Please help:");

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // With no mail app to take the chooser, a short toast is shown instead. The preference
            // was already saved above.
            Toast.makeText(this. activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
