/*
 * Closes the rating dialog and its ActivityCausesAcidReflux after resetting activity.count to 0
 * and storing that value under key in the MyPref preferences.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

public class CausesDismissListener implements View.OnClickListener {
    public final ActivityCausesAcidReflux activity;

    @Override
    public void onClick(View v) {
        // 0 here, whereas the rate and feedback listeners store 4 under the same key, so the
        // stored value differs by which button closed the dialog.
        activity.count = 0;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = activity.pref.edit();
        prefsEditor.putInt("key",  activity.count);
        prefsEditor.apply();
        // Dismissing first means the dialog is not still showing when the finishing activity is
        // torn down.
        activity.alertDialogBox.dismiss();
        activity.finish();

    }
    public CausesDismissListener(ActivityCausesAcidReflux activity){
        this.activity = activity;
    }
}
