/*
 * Resets SixActivity's visitCount to 0, saves it under "key" in "MyPref", then dismisses
 * rateDialog and finishes the activity.
 */
package app.clicks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.SixActivity;

public class SixResetClickListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixResetClickListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 replaces the 4 that SixEmailClickListener and SixLinkClickListener store under the
        // same key.
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor2 = activity.myPrefs.edit();
        prefsEditor2.putInt("key", activity.visitCount);
        prefsEditor2.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
