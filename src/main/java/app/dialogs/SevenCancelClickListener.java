/*
 * Handles cancel on SevenActivity's alert: sets pressCount to 0, saves it under "key" in the
 * private "MyPref" preferences, then dismisses the alert and finishes the activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.SevenActivity;

public class SevenCancelClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenCancelClickListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.pressCount);
        edit.apply();
        // Here the value is saved before dismiss and finish; the rate and feedback handlers, which
        // save 4, do it after.
        activity.alert.dismiss();
        activity.finish();
    }
}
