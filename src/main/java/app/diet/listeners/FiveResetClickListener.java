/*
 * Resets the launch counter on click: it stores 0 under "key" in the private MyPref preferences,
 * then dismisses the rating dialog and finishes the activity.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.FiveActivity;

public class FiveResetClickListener implements View.OnClickListener {

    public final FiveActivity activity;

    public FiveResetClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        // apply() queues the write asynchronously, so finishing the activity right after does not
        // wait for the disk.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
