/*
 * Click handler on the Howtomeasuretemperature rate dialog that writes 0 under "key" in "MyPref",
 * then dismisses the dialog and finishes the screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;

public class ResetAndCloseTemperatureListener implements View.OnClickListener {
    public final Howtomeasuretemperature activity;

    public ResetAndCloseTemperatureListener(Howtomeasuretemperature howtomeasuretemperature) {
        activity = howtomeasuretemperature;
    }

    @Override
    public void onClick(View v) {
        // Writes 0 to the same key that RateAppTemperatureListener and
        // EmailFeedbackTemperatureListener set to 4, so the last handler to run wins.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =activity.myPrefs.edit();
        editor.putInt("key",  activity.backPressCount);
        editor.apply();
        // The count is stored before the dialog closes and the activity finishes.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
