/*
 * Handles the reset choice of the Viralfeverduration screen's rate dialog. It stores rateUsStage 0
 * under "key" in "MyPref", then dismisses rateDialog and finishes the activity.
 */
package app.ui.listeners;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Viralfeverduration;

public class ViralFeverResetClickListener implements View.OnClickListener{
    public final Viralfeverduration activity;
    public ViralFeverResetClickListener(Viralfeverduration activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is what separates this path from the rate listener, which writes 4 to the same key in
        // the same file.
        activity.rateUsStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsStage);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
