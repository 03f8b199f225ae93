/*
 * Click handler for the typesofstaph rating dialog that sets backCount to 0, saves it under "key"
 * in the "MyPref" preferences, then dismisses rateDialog and finishes the activity.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;

public class DismissClickListener2 implements View.OnClickListener {
    public final typesofstaph activity;

    public DismissClickListener2(typesofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor34 = activity.myPrefs.edit();
        editor34.putInt("key", activity.backCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the 0 is visible to reads before finish runs.
        editor34.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
