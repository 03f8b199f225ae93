/*
 * Handles the email choice of the Complications rateDialog. It closes the dialog and finishes the
 * screen, then saves 4 as promptCount under "key" in the private "MyPref" preferences. Finally it
 * offers a complaint email to the support address, with the app name in the subject and body.
 */
package app.dialog.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;

public class ComplicationsEmailClickListener implements View.OnClickListener {

    public final Complications complicationsActivity;

    public ComplicationsEmailClickListener(Complications complicationsactivity) {
        this.complicationsActivity = complicationsactivity;
    }

    @Override
    public void onClick(View v) {
        complicationsActivity.rateDialog.dismiss();
        // finish() only asks for the activity to end, so the rest of this method still runs and
        // the activity can still start the chooser.
        complicationsActivity.finish();
        complicationsActivity.promptCount = 4;
        // myPrefs is reassigned to the "MyPref" file first, so the counter lands there whatever
        // myPrefs pointed to before.
        complicationsActivity.myPrefs = complicationsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = complicationsActivity.myPrefs.edit();
        editor.putInt("key", complicationsActivity.promptCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare "mailto:" URI matches only apps that handle mail; the
        // recipient is supplied through EXTRA_EMAIL instead.
        emailIntent.setData(Uri.parse("mailto:"));
        String[] mail = {"support@healthapp.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, mail);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+complicationsActivity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + complicationsActivity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // A chooser lets the user pick among matching mail apps.
            complicationsActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // If starting the chooser throws ActivityNotFoundException, a short toast is shown
            // instead.
            Toast.makeText(complicationsActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
