/*
 * Sets rate_key of ActivityConsThird to 0, stores it under "key" in the private "MyPref"
 * preferences, then dismisses the rating dialog and finishes the activity.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsThird;

public class ThirdResetListener implements View.OnClickListener {
    public final ActivityConsThird activity;

    public ThirdResetListener(ActivityConsThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 replaces the 4 stored by ThirdRateAppListener and ThirdEmailFeedbackListener.
        activity.rate_key = 0;
        activity.my_prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.my_prefs.edit();
        editor.putInt("key", activity.rate_key);
        // The value is queued before the dialog closes, the reverse of the other two listeners;
        // apply() does not wait for the disk write.
        editor.apply();
        activity.rate_dialog.dismiss();
        activity.finish();
    }
}
