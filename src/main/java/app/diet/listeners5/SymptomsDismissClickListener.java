/*
 * Click handler for the Symptoms_of_diarrhea activity that resets its backPressCount to 0 and
 * stores that value under "key" in the private "MyPref" preferences. It then dismisses the rating
 * dialog and finishes the activity.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;

public class SymptomsDismissClickListener implements View.OnClickListener {
    public final Symptoms_of_diarrhea activity;
    public SymptomsDismissClickListener(Symptoms_of_diarrhea activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor=activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        // The count is saved before the dialog closes and the activity ends, so the reset survives
        // even though nothing of this activity runs afterwards.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
