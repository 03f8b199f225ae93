/*
 * Handles the reset choice on the rating dialog of Causes_symptoms_treatment. It sets
 * backPressCount to 0, saves it under "key" in the private "MyPref" preferences, then dismisses
 * rateDialog and finishes the activity.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;

public class ResetPrefsClickListener implements android.view.View.OnClickListener {
    public final Causes_symptoms_treatment activity;

    public ResetPrefsClickListener(Causes_symptoms_treatment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences immediately and writes to disk later, so the
        // dismiss and finish below do not wait for the write.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
