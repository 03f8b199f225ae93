/*
 * Handles the reset choice in the rating dialog of a Childvommitingnofever screen. It writes 0
 * under the int "key" in the private "MyPref" preferences, then closes the dialog and the screen.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

public class ChildVomitingResetClickListener implements View.OnClickListener {
    public final Childvommitingnofever activity;

    public ChildVomitingResetClickListener(Childvommitingnofever nofever) {
        activity = nofever;
    }

    @Override
    public void onClick(View view) {
        activity.rateClickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateClickCount);
        prefsEditor.apply();
        // The value is saved before the dialog and screen close; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
