/*
 * Handles the feedback choice on the chickenpox3 screen. It dismisses activity.action, finishes
 * the activity, stores 4 under "key" in "MyPref", and then opens an email composer with a subject
 * and body that name the app. The app-link listener writes the same 4, and the reset listener
 * writes 0.
 */
package app.billing.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox3;

public class ChickenPox3FeedbackEmailClickListener implements View.OnClickListener {
    public final chickenpox3 activity;

    public ChickenPox3FeedbackEmailClickListener(chickenpox3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.action.dismiss();
        activity.finish();
        activity.aa = 4;
        activity.mprefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.mprefs.edit();
        preferencesEditor.putInt("key", activity.aa);
        preferencesEditor.apply();


        // ACTION_SENDTO with a bare mailto: URI matches only email apps. The recipient, subject
        // and body travel as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            // When no app can handle the intent, the toast uses the application context, which
            // outlives the activity finished above.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();

        }
    }
}
