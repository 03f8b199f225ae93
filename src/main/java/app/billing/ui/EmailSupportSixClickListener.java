/*
 * Handles the click that turns down the rating prompt on the chickenpox6 activity. It dismisses
 * rateUsDialog, finishes the activity and persists 4 under "key" in "MyPref". It then opens a
 * chooser for a support email whose subject and body carry the app name.
 */
package app.billing.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox6;

public class EmailSupportSixClickListener implements View.OnClickListener {
    public final chickenpox6 activity;

    public EmailSupportSixClickListener(chickenpox6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // The value is written to the field first, and that same field value is what gets saved
        // below.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        activity.myPrefs.edit().putInt("key",activity.backPressCount).apply();
        Intent i1 = new Intent(Intent.ACTION_SENDTO);
        // An empty mailto: URI with ACTION_SENDTO keeps non-email apps out of the chooser.
        i1.setData(Uri.parse("mailto:"));
        String[] to ={"support@app-support.example"};
        i1.putExtra(Intent.EXTRA_EMAIL, to);
        i1.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+activity.getResources().getString(R.string.app_name));
        String body = "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:";
        i1.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(i1, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
