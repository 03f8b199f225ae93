/*
 * Click handler that sets rateClickCount to 0, saves it under "key" in MyPref, then dismisses
 * rateUsDialog and finishes the activity; the rate and feedback listeners store 4 there instead.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia3;

public class ResetPreferencesClickListenerB implements View.OnClickListener {
    public final pnemonia3 activity;

    public ResetPreferencesClickListenerB(pnemonia3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateClickCount = 0;
        //update shared preferences
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.rateClickCount);
        editor.apply();

        // The write is queued first, so it is not skipped when the activity closes right after.
        activity.rateUsDialog.dismiss();
        activity.finish();


    }
}
