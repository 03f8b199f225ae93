/*
 * Resets FourActivity's counter to 0, persists it under "key" in MyPref, and closes the rate-us
 * dialog and the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.FourActivity;

public class ResetFourListener implements View.OnClickListener {

    public final FourActivity activity;

    public ResetFourListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        // The preference is written before finish(), and apply() returns without waiting for the
        // disk write.
        preferencesEditor.putInt("key", activity.backPressCount);
        preferencesEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
