/*
 * Sets launchCount to 0 and saves it under "key" in the private "MyPref" preferences, then
 * dismisses rateDialog and finishes Whatisdiaperrash. The app-link and email listeners of the same
 * activity write 4 to that key instead.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Whatisdiaperrash;

public class WhatisdiaperrashResetListener implements View.OnClickListener {

    public final Whatisdiaperrash activity;

    public WhatisdiaperrashResetListener(Whatisdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        // apply updates memory at once and disk in the background, so the reset is visible before
        // the activity closes.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
