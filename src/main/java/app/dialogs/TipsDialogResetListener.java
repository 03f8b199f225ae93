/*
 * Handles the other button of rateUsDialog on Tipstomanagecalorieintake. It saves backPressCount
 * as 0 under "key" in "MyPref", then dismisses the dialog and closes the screen without opening a
 * link.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.Tipstomanagecalorieintake;

public class TipsDialogResetListener implements View.OnClickListener {
    private final Tipstomanagecalorieintake activity;

    public TipsDialogResetListener(Tipstomanagecalorieintake activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count is reset to 0 here, whereas the OK and feedback buttons store 4.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
