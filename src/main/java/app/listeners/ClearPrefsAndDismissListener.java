/*
 * Clicking resets tipstopreventhives.launchCount to 0 and saves it under "key" in the private
 * "MyPref" preferences, then closes the rate-us dialog and finishes the activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.tipstopreventhives;

public class ClearPrefsAndDismissListener implements View.OnClickListener {
    public final tipstopreventhives activity;

    public ClearPrefsAndDismissListener(tipstopreventhives tips) {
        this.activity = tips;
    }

    @Override
    public void onClick(View v) {
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        // 0 is stored here, while TipsContactSupportClickListener stores 4 under the same key.
        prefsEditor.putInt("key", activity.launchCount);
        prefsEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
