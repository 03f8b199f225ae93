/*
 * Handles the reset button of nine's dialog. It sets backCount to 0 and stores it under "key" in
 * "MyPref", then closes the dialog and the activity.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.nine;

public class NineResetClickListener implements View.OnClickListener {
    public final nine activity;

    public NineResetClickListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate and feedback listeners write 4 to this same key; this one writes 0.
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs
                .edit();
        prefsEditor.putInt("key", activity.backCount);
        prefsEditor.apply();
        // The value is handed to apply() before the dialog and activity close.
        activity.alert.dismiss();
        activity.finish();
    }
}
