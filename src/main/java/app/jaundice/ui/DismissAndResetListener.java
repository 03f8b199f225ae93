/*
 * Handles the rating dialog's dismiss choice: it writes 0 into activity.i, saves that value under
 * "key" in the private "MyPref" preferences, then dismisses alert and finishes the activity.
 */
package app.jaundice.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Jaundice.Activity1;

public class DismissAndResetListener implements View.OnClickListener {
    public final Activity1 activity;

    public DismissAndResetListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the value kept under "key" on this path, while the feedback and app-link paths
        // store 4.
        activity.i = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.i);
        editor.apply();
        activity.alert.dismiss();
        activity.finish();
    }
}
