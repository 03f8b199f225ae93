/*
 * Stores backCount 0 under "key" in the "MyPref" preferences for diagnosisofkawaski, then
 * dismisses rateDialog and finishes the activity; unlike RateAppClickListener3 it opens nothing.
 */
package app.ui.listeners2;

import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofkawaski;

/** Resets the stored rating choice and closes the dialog. */
public class ResetPrefsClickListener4 implements View.OnClickListener {
    public final diagnosisofkawaski activity;
    public ResetPrefsClickListener4(diagnosisofkawaski activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        // Setting the field first keeps the activity's count and the stored value equal at 0.
        activity.backCount = 0;
        activity. myPrefs = activity. getSharedPreferences("MyPref", diagnosisofkawaski. MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = activity. myPrefs. edit();
        editor. putInt("key", activity.backCount);
        editor. apply();
        activity. rateDialog. dismiss();
        activity. finish();
    }
}
