/*
 * Resets backPressCount to 0 and saves it under "key" in private MyPref preferences, then
 * dismisses the rating dialog and finishes the activity.
 */
package app.eczema.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Baby_eczema;

public class BabyResetClickListener implements View.OnClickListener {

    public final Baby_eczema activity;

    public BabyResetClickListener(Baby_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // The asynchronous apply() lets finish() follow at once without waiting for the write.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
