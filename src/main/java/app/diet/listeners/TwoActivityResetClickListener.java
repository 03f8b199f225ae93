/*
 * Handles the reset choice in the rating dialog of a TwoActivity. It writes 0 under the int "key"
 * in the private "MyPref" preferences through backPressCount, then closes the dialog and the
 * screen.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.TwoActivity;

public class TwoActivityResetClickListener implements View.OnClickListener {

    public final TwoActivity activity;

    public TwoActivityResetClickListener(TwoActivity twoActivity) {
        activity = twoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        // The value is saved before the dialog and screen close; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
