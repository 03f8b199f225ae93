/*
 * Opposite choice to FibromyalgiaRateAppClickListener in the same dialog: stores backPressCount 0
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity, opening nothing.
 */
package app.ui.listeners2;

import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.treatementoffibromalania;

public class FibromyalgiaResetPrefsClickListener implements View.OnClickListener {
    public final treatementoffibromalania activity;
    public FibromyalgiaResetPrefsClickListener(treatementoffibromalania activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity. backPressCount = 0;
        activity. myPrefs = activity. getSharedPreferences("MyPref", treatementoffibromalania. MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = activity. myPrefs. edit();
        editor. putInt("key", activity. backPressCount);
        // The value is written before the dialog is dismissed; apply does not block the click.
        editor. apply();
        activity. rateUsDialog. dismiss();
        activity. finish();
    }
}
