/*
 * Resets the count under "key" in "MyPref" to 0 for causeandtreatementofbabyacyne, then closes
 * rateUsDialog and finishes the activity. FeedbackEmailClickListener2 writes 4 to the same key.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;

public class ResetPreferencesClickListener implements View.OnClickListener {
    public final causeandtreatementofbabyacyne activity;

    public ResetPreferencesClickListener(causeandtreatementofbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is set as well, so the activity's launchCount and the stored value both read
        // 0.
        activity.launchCount = 0;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
}
