/*
 * Dismiss handler for the dialog on the causesofjuvinilelupus screen. It resets backPressCount to
 * 0, saves it under "key" in "MyPref", and then closes the dialog and finishes the screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;

public class CausesDismissListener implements View.OnClickListener {
    private final causesofjuvinilelupus activity;

    public CausesDismissListener(causesofjuvinilelupus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // CausesEmailListener stores 4 under the same key, so a stored 0 marks this exit.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
