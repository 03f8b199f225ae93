/*
 * Resets Activityone's launchCount to 0 and writes it under "key" in "MyPref", the entry that the
 * rate and email listeners set to 4. It then dismisses rateMyApp and finishes the activity.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.Activityone;

public class OneResetListener implements View.OnClickListener {

    public final Activityone activity;

    public OneResetListener(Activityone activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //set count to zero here
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        // apply() changes memory at once and writes to disk in the background, so the finish below
        // does not drop the value.
        editor.apply();
        activity.rateMyApp.dismiss();
        activity.finish();
    }
}
