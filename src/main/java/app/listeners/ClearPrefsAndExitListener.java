/*
 * Clicking sets causesofhives.rateCount to 0 and saves it under "key" in the "MyPref" preferences,
 * then dismisses the dialog and finishes the activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.causesofhives;

public class ClearPrefsAndExitListener implements View.OnClickListener {
    public final causesofhives activity;

    public ClearPrefsAndExitListener(causesofhives causes) {
        this.activity = causes;
    }

    @Override
    public void onClick(View v) {
        activity.rateCount = 0;
        // Mode 0 is Context.MODE_PRIVATE; the other causesofhives listeners store 4 under this
        // same key.
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateCount);
        prefsEditor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
