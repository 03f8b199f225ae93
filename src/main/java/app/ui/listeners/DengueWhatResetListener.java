/*
 * Runs the same reset for the Whatisdenguefever screen. backPressCount becomes 0 and is saved
 * under "key" in the private "MyPref" preferences, then the rate dialog is dismissed and the
 * activity finished.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatisdenguefever;

public class DengueWhatResetListener implements View.OnClickListener {
    public final Whatisdenguefever activity;

    public DengueWhatResetListener(Whatisdenguefever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every rate handler uses the "MyPref" file too, so this 0 overwrites any 4 one of them
        // left in "key".
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.backPressCount);
        edit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
