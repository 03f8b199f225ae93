/*
 * Handles the close button of the diaper-rash screen's dialog1. It sets pressCount to 0, saves it
 * under "key" in the private "MyPref" file, then dismisses the dialog and finishes the screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Causesofdiaperrash;

public class DiaperRashCloseClickListener implements View.OnClickListener {

    public final Causesofdiaperrash activity;

    public DiaperRashCloseClickListener(Causesofdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The rate and email listeners for this screen store 4 under the same key instead.
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.dialog1.dismiss();
        activity.finish();

    }
}
