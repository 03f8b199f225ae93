/*
 * On tap, sets backkey to 0, saves it under key in MyPref, then dismisses levelDialog and finishes
 * the Whatiseczema activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Whatiseczema;

public class EczemaResetClickListener implements View.OnClickListener {

    public final Whatiseczema activity;

    public EczemaResetClickListener(Whatiseczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backkey =0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backkey);
        // apply writes to disk in the background but updates memory at once, so later reads in
        // this process see 0.
        editor.apply();
        activity.levelDialog.dismiss();
        activity.finish();
    }
}
