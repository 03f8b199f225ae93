/*
 * Handles the reset choice in the babyacnye rateDialog: it zeroes rateCount, persists it under
 * "key" in the private "MyPref" store, then closes the dialog and the screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.babyacnye;

public class BabyResetClickListener implements View.OnClickListener {

    public final babyacnye activity;

    public BabyResetClickListener(babyacnye activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateCount);
        // apply() writes asynchronously, so the finish() below does not wait on disk.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
