/*
 * Resets the diagnose activity's rateUsKey to 0 and saves it under "key" in the private "MyPref"
 * preferences, then closes the rateus dialog and finishes the activity.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;

public class DiagnoseResetClickListener implements View.OnClickListener {
    private final Activitydoctordiagnose activity;

    public DiagnoseResetClickListener(Activitydoctordiagnose activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsKey=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsKey);
        // apply() updates memory at once and writes to disk asynchronously, so the finish() below
        // does not wait for the write.
        editor.apply();
        activity.rateus.dismiss();
        activity.finish();
    }
}
