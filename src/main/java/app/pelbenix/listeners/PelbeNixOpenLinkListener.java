/*
 * On a click in the rate-us dialog, closes the dialog and the activity, stores 4 under "key" in
 * "MyPref", and opens the link in R.string.applink through an ACTION_VIEW intent.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;

public class PelbeNixOpenLinkListener implements View.OnClickListener {

    public final Activityearinfection activity;

    public PelbeNixOpenLinkListener(Activityearinfection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateUsDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefsEditor.apply();
        Uri webpage = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }
}
