/*
 * Resets the shared "key" entry for the testanddiagnosisoffibromalania screen. It writes 0 to
 * pressCount and to "key" in "MyPref", then dismisses the rate dialog and finishes the screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.testanddiagnosisoffibromalania;

public class FibroResetPrefsClickListener implements View.OnClickListener {
    public final testanddiagnosisoffibromalania activity;

    public FibroResetPrefsClickListener(testanddiagnosisoffibromalania activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero replaces the 4 that the rate and mail listeners store under this same "MyPref" key.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
