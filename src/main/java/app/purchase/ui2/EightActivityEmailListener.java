/*
 * Handles the email choice in EightActivity's rating dialog. It closes the dialog and the
 * activity, then stores 4 under "key" in the private "MyPref" preferences. It then builds a mailto
 * intent with a fixed recipient, subject and body, where both subject and body include the
 * app_name string resource.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.EightActivity;

public class EightActivityEmailListener implements View.OnClickListener {
    public final EightActivity activity;

    public EightActivityEmailListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        // The rate-in-store listeners store the same value 4, so the email and store answers leave
        // the shared "key" counter in the same state. apply() updates the in-memory preferences at
        // once and writes them to disk in the background.
        activity.rateCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.myPrefs.edit();
        prefsEd.putInt("key", activity.rateCount);
        prefsEd.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App " + activity.getResources().getString(R.string.app_name) +
                " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        // createChooser lets the user pick a mail app. When no activity can take the intent,
        // ActivityNotFoundException is caught and a short toast is shown instead of the exception
        // escaping the click.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {

            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
