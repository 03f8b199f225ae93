/*
 * Resets Activitybabiesear's counter to 0, saves it under "key" in MyPref, then closes the rate-us
 * dialog and the activity.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activitybabiesear;

public class ResetBabiesEarListener implements View.OnClickListener {

    public final Activitybabiesear activity;

    public ResetBabiesEarListener(Activitybabiesear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.backPressCount);
        // apply() updates memory at once and writes to disk in the background, so the finish()
        // that follows does not wait on storage.
        preferencesEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
