/*
 * Resets the rating counter by storing 0 under "key" in MyPref, the same entry the rate and email
 * listeners set to 4. It then dismisses the dialog and finishes the activity.
 */
package app.reflux.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;

public class ResetStateClickListener implements View.OnClickListener {

    public final Other_tummy_troubles activity;

    public ResetStateClickListener(Other_tummy_troubles activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor mEditor = activity.myPrefs.edit();
        mEditor.putInt("key", activity.backPressCount);
        mEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
