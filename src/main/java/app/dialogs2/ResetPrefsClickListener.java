/*
 * Resets the riskfactor screen's count under "key" in "MyPref" to 0, then dismisses the rating
 * dialog and finishes the screen.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor;

public class ResetPrefsClickListener implements View.OnClickListener {
    public final riskfactor activity;

    public ResetPrefsClickListener(riskfactor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is the counterpart of the 4 stored by EmailFeedbackClickListener2 under the same key.
        activity.count = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.count);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the following finish() does not lose it.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
