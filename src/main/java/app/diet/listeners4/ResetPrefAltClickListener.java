/*
 * Resets the pnemonia6 screen's backCount to 0, saves it under "key" in MyPref, then dismisses
 * rateDialog and finishes the screen.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia6;

public class ResetPrefAltClickListener implements View.OnClickListener {

    public final pnemonia6 activity;

    public ResetPrefAltClickListener(pnemonia6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        // The 0 replaces any 4 left by the feedback or link choice, and is queued before the
        // screen closes.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
