/*
 * Resets the counter stored under "key" in "MyPref" to 0, then dismisses the
 * Babiestemperaturechart rating dialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Babiestemperaturechart;

public class ChartResetClickListener implements View.OnClickListener {
    public final Babiestemperaturechart activity;

    public ChartResetClickListener(final Babiestemperaturechart activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.backPressCount);
        // apply() updates the in-memory value at once and writes to disk in the background,
        // possibly after finish().
        edit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
