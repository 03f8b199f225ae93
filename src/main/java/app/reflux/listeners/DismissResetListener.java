/*
 * Closes the rating dialog and its ActivityTreatmentAcidReflux after resetting
 * activity.launchCount to 0 and storing it under key in the MyPref preferences.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivityTreatmentAcidReflux;

public class DismissResetListener implements View.OnClickListener {
    public final ActivityTreatmentAcidReflux activity;

    @Override
    public void onClick(View v) {
        // 0 here, whereas TreatmentRateListener and TreatmentEmailFeedbackListener store 4 under
        // the same key and file.
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key",  activity.launchCount);
        prefsEditor.apply();
        // Dismissing first means the dialog is not still showing when the finishing activity is
        // torn down.
        activity.rateDialog.dismiss();
        activity.finish();

    }
    public DismissResetListener(ActivityTreatmentAcidReflux activity){
        this.activity = activity;
    }
}
