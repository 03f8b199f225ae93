/*
 * Click handler that sets backPressCount to 0, saves it under "key" in MyPref, then dismisses the
 * rate dialog and finishes the activity; the rate and feedback listeners store 4 there instead.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia7;

public class ResetPreferencesClickListenerA implements View.OnClickListener {
    public final pnemonia7 activity;

    public ResetPreferencesClickListenerA(pnemonia7 activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        //update shared preferences
        activity.backPressCount = 0;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        // The write is queued first, so it is not skipped when the activity closes right after.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
