/*
 * Resets the stored back-press count: a click writes 0 under "key" in "MyPref", then dismisses the
 * rate dialog and finishes the activity.
 */
package app.billing.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.complications;

public class ComplicationsResetListener implements View.OnClickListener {

    private final complications activity;

    public ComplicationsResetListener(complications activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 here, against 4 in the rate and feedback listeners, is the only value that differs
        // between these three paths.
        activity.backPressCount =0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The preference write is queued with apply() before the dialog closes, the reverse of the
        // order in the other two listeners.
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
