/*
 * Dismiss handler for the dialog on the juvenilelupus screen. It resets visitCount to 0, saves it
 * under "key" in "MyPref", and then closes the dialog and finishes the screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.juvenilelupus;

public class JuvenileLupusDismissListener implements View.OnClickListener {

    private final juvenilelupus activity;

    public JuvenileLupusDismissListener(juvenilelupus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // AppLinkClickListener2 writes 4 to the same key on this screen, so a stored 0 marks this
        // exit.
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
