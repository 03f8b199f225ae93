/*
 * Handles a click in the Important_points dialog. It closes the dialog and finishes the activity,
 * then saves 4 under "key" in the "MyPref" preferences. Last, it opens an email chooser with a
 * subject and body that name the app.
 */
package app.diet.listeners5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Important_points;

public class ImportantEmailClickListener implements View.OnClickListener {

    public final Important_points activity;

    public ImportantEmailClickListener(Important_points activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        // The backPressCount value 4 goes to the same "key" that ImportantResetClickListener sets
        // to 0, so the field and the stored value stay equal.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        // With the "mailto:" data, SENDTO reaches only apps that handle mailto links; the
        // recipient array, subject and body ride as extras.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@app.example" });
        emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                new StringBuilder("I did not like your app: ")
                        .append(activity.getResources().getString(R.string.app_name)).toString());
        // The body is built by joining fixed text around the app_name string resource.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // When no app matches, ActivityNotFoundException is caught and a short toast shown through
        // the application context, since finish() has already been called.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
        }

    }
}
