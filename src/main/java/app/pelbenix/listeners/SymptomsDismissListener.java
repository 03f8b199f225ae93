/*
 * Sets the activity's rateStage to 0 and stores it under "key" in the private "MyPref"
 * preferences, then dismisses the rating dialog and finishes the activity; SymptomsAppLinkListener
 * writes 4 to the same key instead.
 */
package app.pelbenix.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activitysymptoms;

public class SymptomsDismissListener implements View.OnClickListener{

    public final Activitysymptoms activity;

    public SymptomsDismissListener(Activitysymptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateStage=0;
        activity.sessionPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor sharedPrefsEditor = activity.sessionPrefs.edit();
        sharedPrefsEditor.putInt("key", activity.rateStage);
        sharedPrefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
