/*
 * Resets pref to 0, saves it under "key" in MyPref, then closes the dialog and the
 * SevereRSVInfection activity.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

public class SevereRsvResetPrefsClickListener implements View.OnClickListener {

    public final SevereRSVInfection activity;

    public SevereRsvResetPrefsClickListener(SevereRSVInfection activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // 0 replaces the 4 or 5 that the rate and email listeners store, and here the write comes
        // before dismiss and finish.
        activity.pref = 0;
        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mPreferences.edit();
        editor.putInt("key", activity.pref);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
