/*
 * Handles the rating-dialog button on a symptomsofkawasakidieases screen that resets its stage. It
 * stores rateStage 0 under "key" in "MyPref", then dismisses rateDialog and finishes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofkawasakidieases;

public class SymptomsResetPrefsClickListener implements View.OnClickListener {

    public final symptomsofkawasakidieases activity;

    public SymptomsResetPrefsClickListener(symptomsofkawasakidieases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The preference is written before the dialog and screen close, so the value is saved even
        // though the activity is ending.
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = activity.myPrefs.edit();
        prefs.putInt("key", activity.rateStage);
        prefs.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
