/*
 * Handles the reset choice of the Pneumonia screen's rate dialog. It sets rateStage to 0, saves it
 * under "key" in "MyPref", then dismisses rateDialog and finishes the activity.
 */
package app.ui.listeners;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Causesandsymptomsofpnemonia;

public class PneumoniaResetClickListener implements View.OnClickListener {
    public final Causesandsymptomsofpnemonia activity;
    public PneumoniaResetClickListener(Causesandsymptomsofpnemonia activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Writing 0 rather than 4 is the only stored difference from the rate and mail listeners,
        // which share this key and file.
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
