/*
 * Handles the cancel button on FiveActivity's dialog45: stores 0 under "key" in the private
 * "MyPref" preferences, then dismisses the dialog and finishes the activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

public class FiveCancelClickListener implements View.OnClickListener {
    public final FiveActivity activity;

    public FiveCancelClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate and feedback handlers store 4 under the same key; cancel resets it to 0.
        activity.count = 0;
        activity.my_prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.my_prefs.edit();
        edit.putInt("key", activity.count);
        edit.apply();
        activity.dialog45.dismiss();
        activity.finish();
    }
}
