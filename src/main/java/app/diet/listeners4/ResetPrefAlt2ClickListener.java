/*
 * Resets the pnemonia2 screen's rateStep to 0, stores it under "key" in MyPref, then dismisses
 * rateDialog and finishes the screen.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia2;

public class ResetPrefAlt2ClickListener implements View.OnClickListener{


    public final pnemonia2 activity;

    public ResetPrefAlt2ClickListener(pnemonia2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateStep = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStep);
        // The write is queued with apply() before finish(), so the reset is recorded even though
        // the screen closes right after.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
