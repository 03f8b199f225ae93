/*
 * Handles the negative choice on the pointtoremember activity's rating dialog. It closes the
 * dialog and the activity, saves backCount as 4 under "key" in "MyPref", and opens an email
 * chooser with a subject and body naming the app, read from R.string.app_name.
 */
package app.billing.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.pointtoremember;

public class PointToRememberMailClickListener implements View.OnClickListener {
    public final pointtoremember activity;

    public PointToRememberMailClickListener(pointtoremember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the following write and startActivity call
        // still run on it.
        activity.finish();
        // The app-link listener stores the same 4, and the reset listener stores 0 under this key.
        activity.backCount=4;
        activity.myPrefs =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPrefs.edit();
        editor.putInt("key",activity.backCount);
        editor.apply();

        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle email.
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+activity.getResources().getString(R.string.app_name));
        Email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(Email, "Send mail..."));
        }
        catch (ActivityNotFoundException e) {
            // Without an email app the user only sees a toast, and the count is already saved.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
