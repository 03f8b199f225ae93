/*
 * Handles the rating-dialog button on a treatmentofkawasaki screen that sends a complaint mail. It
 * dismisses rateDialog and finishes the activity, saves backPressCount as 4 under "key" in
 * "MyPref", and offers a mail draft through a chooser. The draft's subject and body both embed the
 * app name read from R.string.app_name.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofkawasaki;

public class FeedbackMailListener implements View.OnClickListener {

    public final treatmentofkawasaki host;

    public FeedbackMailListener(treatmentofkawasaki host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.rateDialog.dismiss();
        // The activity is only scheduled to close here, so host remains usable for the
        // startActivity call below.
        host.finish();
        host.backPressCount = 4;
        // The preferences object is fetched again and stored back on host before editing, so the
        // later edit does not depend on an earlier assignment.
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = host.myPrefs.edit();
        prefs.putInt("key", host.backPressCount);
        prefs.apply();
        Intent in = new Intent(Intent.ACTION_SENDTO);
        // The mailto: scheme with ACTION_SENDTO restricts the chooser to mail handlers.
        in.setData(Uri.parse("mailto:"));
        in.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "support@appmaker.example"});
        in.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + host.getResources().getString(R.string.app_name));
        in.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " + host.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 " +
                "star rating from me due to following reasons. Please help:");

        // ActivityNotFoundException from startActivity is turned into a toast rather than a crash.
        try {
            host.startActivity(Intent.createChooser(in, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(host.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
