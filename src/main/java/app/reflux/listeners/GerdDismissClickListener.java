/*
 * Handles the dismiss button of the rating dialog in ActivityDifferenceGERandGERD. It sets
 * visitCount to 0 and saves it under "key" in "MyPref", then closes the dialog and finishes the
 * activity. The rate and feedback buttons store 4 instead.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;

public class GerdDismissClickListener implements View.OnClickListener {
    public final ActivityDifferenceGERandGERD activity;
    
    public GerdDismissClickListener(ActivityDifferenceGERandGERD activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        // apply saves asynchronously, so the dialog closes without waiting for the write.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
