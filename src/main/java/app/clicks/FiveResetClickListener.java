/*
 * Resets FiveActivity's counter to 0, saves it under "key" in "MyPref", then dismisses the dialog
 * and finishes the activity.
 */
package app.clicks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.FiveActivity;

public class FiveResetClickListener implements View.OnClickListener {

    public final FiveActivity activity;

    public FiveResetClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 replaces the 4 that the email and link listeners store under the same key.
        activity.cntt = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor2 = activity.myPrefs.edit();
        prefsEditor2.putInt("key", activity.cntt);
        prefsEditor2.apply();
        activity.alert.dismiss();
        activity.finish();
    }
}
