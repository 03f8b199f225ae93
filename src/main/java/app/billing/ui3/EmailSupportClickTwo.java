/*
 * Handles the negative choice in the alertDialog1 dialog of an Activitytwo screen. The click
 * closes the dialog and the screen, saves 4 under "key" in the private "MyPref" file, and opens a
 * chooser with an email draft to support that names the app.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.Activitytwo;

public class EmailSupportClickTwo implements View.OnClickListener {
    public final Activitytwo activity;

    public EmailSupportClickTwo(Activitytwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog1.dismiss();
        // finish only schedules the close, so the lines below still run.
        activity.finish();
        activity.value = 4;
        // The pref field is pointed at "MyPref" here. ResetClickListenerTwo and
        // AppLinkClickListenerTwo write the same "key" entry.
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.value); // Storing integer
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an empty "mailto:" limits matches to mail apps, and the address goes
        // in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] TO = {"support@mail.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "
                + activity.getResources().getString(R.string.app_name) + " " +
                "and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

        // A missing handler raises ActivityNotFoundException, which is turned into a short toast.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
