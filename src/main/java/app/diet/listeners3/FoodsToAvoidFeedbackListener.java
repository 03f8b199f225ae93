/*
 * Handles the dialog choice that leads to written feedback. It closes the rate dialog and the
 * activity, saves 4 under "key" in the MyPref preferences, and offers a chooser to compose an
 * email whose subject and body include the app_name string.
 */
package app.diet.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

public class FoodsToAvoidFeedbackListener implements View.OnClickListener {


    public final Foodstoavoid activity;

    public FoodsToAvoidFeedbackListener(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the startActivity call further down still
        // runs from it.
        activity.finish();
        // Stores the same 4 as FoodsToAvoidRateAppListener, while FoodsToAvoidLaterListener stores
        // 0.
        activity.backCount = 4;
        // Mode 0 is Context.MODE_PRIVATE; the fetched preferences also replace the activity's
        // menuPrefs reference.
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.menuPrefs.edit();
        prefsEditor.putInt("key", activity.backCount);
        prefsEditor.apply();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI lets only email apps answer; the recipient is
        // supplied through EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and " +
                "it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no app can handle the chooser intent; a toast is shown instead of the
            // exception escaping.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
