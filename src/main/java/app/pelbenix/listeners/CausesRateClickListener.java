/*
 * Rate choice of the causes screen's rating dialog. It dismisses the dialog, finishes the activity
 * and saves 4 under "key" in "MyPref", the same value the feedback handler writes. It then opens
 * the link from the applink string resource with ACTION_VIEW.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activitycauses;

public class CausesRateClickListener implements View.OnClickListener {
    public final Activitycauses activity;

    public CausesRateClickListener(Activitycauses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        // The activity's myPrefs field is reassigned to the private "MyPref" file before the edit
        // is made.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        // The link is read from resources and passed to whichever app handles ACTION_VIEW for that
        // URI.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
