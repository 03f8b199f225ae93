/*
 * Sets clickCount on the causes activity to 0 and saves it under "key" in the private "MyPref"
 * preferences, then dismisses the rate dialog and finishes the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.causes;

public class CausesResetListener implements View.OnClickListener {
    public final causes activity;

    public CausesResetListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Zero replaces the 4 that CausesRateListener stores under the same key.
        activity.clickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.clickCount);
        edit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
