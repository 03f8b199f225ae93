/*
 * On a click, stores 0 under "key" in "MyPref", the entry PelbeNixOpenLinkListener sets to 4, then
 * closes the rate-us dialog and the activity.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;

public class PelbeNixResetClickListener implements View.OnClickListener {

    public final Activityearinfection activity;

    public PelbeNixResetClickListener(Activityearinfection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Both the field and the stored value are reset, so they stay equal.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
