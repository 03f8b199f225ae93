/*
 * Resets the counter for the diagnosisofjuvinilelupus screen. It sets backPressCount to 0 and
 * saves it under "key" in "MyPref", and only then dismisses the rate dialog and finishes the
 * screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinilelupus;

public class ResetPrefsClickListener3 implements View.OnClickListener {
    public final diagnosisofjuvinilelupus activity;

    public ResetPrefsClickListener3(diagnosisofjuvinilelupus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero replaces the 4 that the rate and mail listeners write to this same "MyPref" key.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
