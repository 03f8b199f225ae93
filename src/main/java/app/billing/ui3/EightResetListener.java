/*
 * Sets the counter of ActivityConsEight to 0, stores it under "key" in the private "MyPref"
 * preferences, then dismisses the rating dialog and finishes the activity.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsEight;

public class EightResetListener implements View.OnClickListener {
    public final ActivityConsEight activity;

    public EightResetListener(ActivityConsEight activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 overwrites the 4 that EightRateAppListener and EightEmailFeedbackListener store under
        // the same key.
        activity.clickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.clickCount);
        // Here the write comes before the dialog is dismissed, the reverse of those listeners;
        // apply() is asynchronous either way.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
