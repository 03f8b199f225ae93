/*
 * Handles the reset click in the What_is_diarrhea rateDialog. It sets rateUsStep to 0, stores that
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.diet.listeners5;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.What_is_diarrhea;

public class ResetPrefsClickListener implements View.OnClickListener {

    public final What_is_diarrhea activity;

    public ResetPrefsClickListener(What_is_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writing 0 reverses the 4 that RateAppClickListener and EmailFeedbackClickListener2 store
        // under the same key.
        activity.rateUsStep = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsStep);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
