/*
 * Close button of the inner-ear screen's rating dialog. It resets rateUsCount and the "key" entry
 * in "MyPref" to 0, then dismisses the dialog and finishes the activity.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activityinnerear;

public class InnerEarCloseClickListener implements View.OnClickListener {
    public final Activityinnerear activity;

    public InnerEarCloseClickListener(Activityinnerear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateUsCount);
        // apply() writes in the background, so the dismiss and finish calls after it do not wait
        // for the disk.
        prefsEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
