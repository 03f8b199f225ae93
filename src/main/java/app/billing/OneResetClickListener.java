/*
 * Handles the reset button of OneActivity's rate dialog: it writes 0 under "key" in MyPref, then
 * dismisses the dialog and finishes the activity.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;

public class OneResetClickListener implements View.OnClickListener {

    public final OneActivity activity;

    public OneResetClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The app-link and feedback buttons store 4, but this one stores 0, and it writes the
        // value before the dialog closes.
        activity.mBackCount = 0;
        activity.mMyPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mMyPrefs.edit();
        editor.putInt("key", activity.mBackCount);
        editor.apply();
        activity.mRateDialog.dismiss();
        activity.finish();
    }
}
