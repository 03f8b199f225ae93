/*
 * Handles a reset click: sets backPressCount to 0, saves it under "key" in the private "MyPref"
 * preferences, then dismisses rateDialog and finishes the activity.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;

public class DietResetClickListener implements View.OnClickListener {
    public final Dietforbabyhavingvommiting activity;

    public DietResetClickListener(Dietforbabyhavingvommiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply queues the write without blocking, so the value is saved even though finish
        // follows straight after.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
