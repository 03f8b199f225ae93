/*
 * The reset counterpart of SymptomsRateClickListener: it stores 0 under "key" in MyPref, then
 * dismisses rateUsDialog and finishes ActivitySymptomsAcidReflux.
 */
package app.reflux.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;

public class SymptomsResetClickListener implements View.OnClickListener {

    public final ActivitySymptomsAcidReflux activity;

    public SymptomsResetClickListener(ActivitySymptomsAcidReflux activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor mEditor = activity.myPrefs.edit();
        // The stored 0, against the 4 written by the rate listener, is what tells a reset apart
        // from a rating choice under this key.
        mEditor.putInt("key", activity.backPressCount);
        mEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
