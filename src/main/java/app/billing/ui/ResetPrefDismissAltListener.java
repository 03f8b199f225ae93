/*
 * Handles the dismiss choice of the rate dialog in a chickenpox7 activity: it resets
 * backPressCount to 0, saves it under "key" in "MyPref", then closes the dialog and finishes the
 * activity.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.chickenpox7;

public class ResetPrefDismissAltListener implements View.OnClickListener {

    public final chickenpox7 activity;

    public ResetPrefDismissAltListener(chickenpox7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // Storing 0 here, where the rate and mail buttons store 4, keeps the two outcomes apart
        // under one preference key.
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The preference is saved before the dialog closes and the activity ends.
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
