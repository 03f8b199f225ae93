/*
 * Handles the dismiss button of the rating dialog. It resets activity.backPressCount to 0 and
 * saves it under "key" in the "MyPref" preferences, then closes the dialog and finishes the
 * activity. The rate and feedback listeners store 4 instead of 0.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivitydiagnoseAcidReflux;

public class DiagnoseDismissClickListener implements View.OnClickListener {
    public final ActivitydiagnoseAcidReflux activity;
    
    public DiagnoseDismissClickListener(ActivitydiagnoseAcidReflux activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = activity.myPrefs.edit();
        myEditor.putInt("key", activity.backPressCount);
        // apply writes to disk asynchronously, so the dismiss and finish calls below do not wait
        // for the write.
        myEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
