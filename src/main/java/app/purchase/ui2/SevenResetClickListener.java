/*
 * Handles the reset button of SevenActivity's dialog. It sets promptStage to 0 and stores it under
 * "key" in "MyPref", then closes the dialog and the activity.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.SevenActivity;

public class SevenResetClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenResetClickListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate and feedback listeners write 4 to this same key; this one writes 0.
        activity.promptStage = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs
                .edit();
        prefsEditor.putInt("key", activity.promptStage);
        prefsEditor.apply();
        // The value is handed to apply() before the dialog and the activity close.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
