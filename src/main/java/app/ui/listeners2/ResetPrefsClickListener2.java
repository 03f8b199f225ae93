/*
 * Handles the rating-dialog button on a diagnosisofjuvinile screen that resets the stored counter.
 * It sets backPressCount to 0 and saves it under "key" in "MyPref", then dismisses rateDialog and
 * closes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinile;

public class ResetPrefsClickListener2 implements View.OnClickListener {

    public final diagnosisofjuvinile activity;

    public ResetPrefsClickListener2(diagnosisofjuvinile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 here, against the 4 that DiagnosisFeedbackMailListener stores in the same slot.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = activity.myPrefs.edit();
        prefs.putInt("key", activity.backPressCount);
        prefs.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
