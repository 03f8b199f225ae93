/*
 * Handles the feedback-email choice of the host's dialog. It closes the dialog and the screen,
 * saves 4 under "key" in "MyPref", then fills an ACTION_SENDTO intent with a recipient, a subject
 * and a body that embed the app_name string, and shows a chooser. If no app can take the intent, a
 * short toast appears instead of a crash.
 */
package app.billing.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

public class CausesEmailClickListener implements View.OnClickListener {

    private final CausesandrisksfactorsforRSV host;

    public CausesEmailClickListener(CausesandrisksfactorsforRSV host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.rateDialog.dismiss();
        host.finish();
        host.pressCount = 4;
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent i = new Intent(Intent.ACTION_SENDTO);
        SharedPreferences.Editor editor = host.myPrefs.edit();
        editor.putInt("key", host.pressCount);
        editor.apply();

        // Setting the data to "mailto:" with no address limits the intent to mail apps; the
        // recipient comes from EXTRA_EMAIL instead.
        i.setData(Uri.parse("mailto:"));
        String[] s = {"support@feedback.example"};

        i.putExtra(Intent.EXTRA_EMAIL, s);
        i.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + host.getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! " +
                "\nI downloaded your App " + host.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        // createChooser asks the user to pick a mail app each time. ActivityNotFoundException is
        // caught below.
        try {
            host.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(host.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
