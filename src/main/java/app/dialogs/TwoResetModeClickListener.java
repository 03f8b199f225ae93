/*
 * Handles the reset button in TwoActivity's rating dialog. It stores a backPressCount of 0 under
 * "key" in the private "MyPref" preferences, then closes the dialog and the activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.TwoActivity;

public class TwoResetModeClickListener implements View.OnClickListener {
    private final TwoActivity activity;

    public TwoResetModeClickListener(TwoActivity twoActivity) {
        this.activity = twoActivity;
    }

    public void onClick(View v) {
        // TwoAppLinkClickListener stores 4, while this one stores 0, and it saves before
        // dismissing.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
