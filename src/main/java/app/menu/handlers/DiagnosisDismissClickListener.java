/*
 * Resets the rating prompt for diagnosisofstaph: it sets pressCount to 0, saves it under "key" in
 * the private "MyPref" preferences, then dismisses rateDialog and finishes the activity.
 */
package app.menu.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

public class DiagnosisDismissClickListener implements View.OnClickListener {

    public final diagnosisofstaph activity;

    public DiagnosisDismissClickListener(diagnosisofstaph diagnosisActivity) {
        this.activity = diagnosisActivity;
    }

    @Override
    public void onClick(View view) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        // apply() only queues the write, so finishing straight afterwards does not wait for it to
        // reach storage.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();    }
}
