/*
 * Handles the reset choice on the Whatisfever rating dialog. It sets pressCount to 0, saves it
 * under "key" in "MyPref", then dismisses rateUsDialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatisfever;

public class WhatIsFeverResetListener implements View.OnClickListener {
    public final Whatisfever activity;

    public WhatIsFeverResetListener(Whatisfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 0 here contrasts with the 4 that RateAppWhatIsFeverListener stores under the same
        // "key".
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
