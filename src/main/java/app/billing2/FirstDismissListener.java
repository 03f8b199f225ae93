/*
 * Handles the dismiss choice of FirstActivity's rating dialog: it resets rateCount to 0, saves
 * that 0 under "key" in the "MyPref" preferences with apply(), and only then dismisses the dialog
 * and finishes the activity.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.FirstActivity;

public class FirstDismissListener implements View.OnClickListener {
    public final FirstActivity activity;

    public FirstDismissListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateCount);
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
