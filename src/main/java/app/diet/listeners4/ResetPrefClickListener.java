/*
 * Resets the pnemonia1 screen's backPressCount to 0, saves it under "key" in MyPref, then
 * dismisses rateUsDialog and finishes the screen.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia1;

public class ResetPrefClickListener implements View.OnClickListener {

    public final pnemonia1 activity;

    public ResetPrefClickListener(pnemonia1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // The 0 overwrites the 4 that EmailFeedbackAltClickListener stores, and apply() queues it
        // before finish().
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
