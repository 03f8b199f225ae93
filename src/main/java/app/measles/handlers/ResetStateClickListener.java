/*
 * Handles the dismiss choice of a Dietinmeasels rating dialog. It resets backPressCount to 0,
 * saves that under "key" in MyPref, then closes the dialog and the screen.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.Dietinmeasels;

public class ResetStateClickListener implements View.OnClickListener {
    public final Dietinmeasels activity;

    public ResetStateClickListener(Dietinmeasels activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Storing 0 here, where the link and email handlers store 4, is what sets this choice
        // apart from theirs in MyPref.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The dialog is dismissed before finish() so it is not left attached to a closing screen.
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
