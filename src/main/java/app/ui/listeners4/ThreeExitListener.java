/*
 * Handles the exit choice of the ThreeActivity rating dialog: it resets rateStep, saves it under
 * "key" in MyPref, then closes the dialog and finishes the screen.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.ThreeActivity;

public class ThreeExitListener implements View.OnClickListener{


    private final ThreeActivity activity;


    public ThreeExitListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is the reset value; the rate and feedback listeners store 4 instead.
        activity.rateStep = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStep);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
