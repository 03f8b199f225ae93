/*
 * Dismisses the Differenrtypeofeatingdisorders rate dialog, finishes the activity and stores 4
 * under "key" in "MyPref". It then opens a mail chooser with a fixed recipient and a subject and
 * body built from the app name resource.
 */
package app.dialog.action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Differenrtypeofeatingdisorders;

public class FeedbackMailListener implements View.OnClickListener {

    private final Differenrtypeofeatingdisorders activity;

    public FeedbackMailListener(Differenrtypeofeatingdisorders activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // rateCount is set to 4 and saved with apply(), which writes without blocking; mode 0 is
        // Context.MODE_PRIVATE.
        activity.rateCount = 4;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = activity.mainPrefs.edit();
        editor3.putInt("key", activity.rateCount);
        editor3.apply();
        // A "mailto:" URI with ACTION_SENDTO restricts the chooser to apps that handle mailto
        // links; EXTRA_EMAIL supplies the recipient.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // When startActivity throws ActivityNotFoundException, a short toast is shown instead. By
        // then the dialog has closed and the activity has been finished.
        try {
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
