/*
 * Handles the reset choice of the pointtoremember rating dialog: it writes 0 as launchCount under
 * "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.pointtoremember;

public class PointToRememberResetListener implements View.OnClickListener {
    public final pointtoremember activity;
    public PointToRememberResetListener(pointtoremember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The other two dialog handlers write 4, but this one writes 0. The value is saved before
        // the dialog closes.
        activity.launchCount = 0;

        activity.myPrefs = activity
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();

        editor.putInt("key", activity.launchCount);

        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
