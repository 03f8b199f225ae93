/*
 * Handles the dialog button in Howtoknowwhenyouneestetnusshot that resets the counter. It saves 0
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.Howtoknowwhenyouneestetnusshot;

public class HowToKnowResetListener implements View.OnClickListener {
    public final Howtoknowwhenyouneestetnusshot activity;

    public HowToKnowResetListener(Howtoknowwhenyouneestetnusshot activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate listeners store 4 where this one stores 0. The preference is written before the
        // dialog is dismissed and the activity finished.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.myPrefs.edit();
        prefsEd.putInt("key", activity.backPressCount);
        prefsEd.apply();
        activity.alertDialog.dismiss();
        activity.finish();

    }
}
