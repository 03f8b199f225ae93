/*
 * When clicked, this listener sets the activity's rate stage to 0, saves that value under "key" in
 * the app-wide "MyPref" preferences, then dismisses the rate dialog and finishes the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.causeofbabyheatrash;

public class ClearPrefsClickListener implements View.OnClickListener {

    public final causeofbabyheatrash activity;

    public ClearPrefsClickListener(causeofbabyheatrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The field is set first because the saved value is read back from it, so memory and
        // storage agree.
        activity.rateStage = 0;

        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateStage);
        prefsEditor.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
