/*
 * Handles the close button of the heat-rash screen's dialog5. It sets the screen's value to 0,
 * saves it under "key" in the private "MyPref" file, dismisses the dialog and finishes the screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;

public class HeatRashCloseClickListener implements View.OnClickListener {

    public final whatisheatrash activity;

    public HeatRashCloseClickListener(whatisheatrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.value = 0;
        activity.sharedpreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.sharedpreferences.edit();
        // The rate and email listeners for this screen write 4 to this key instead.
        editor.putInt("key", activity.value);
        editor.apply();
        activity.dialog5.dismiss();
        activity.finish();

    }
}
