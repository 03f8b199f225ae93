/*
 * Handles the dismiss choice of SecondActivity's rating dialog: pressCount goes back to 0 and is
 * saved under "key" in "MyPref" with apply() before the dialog is dismissed and the activity
 * finished.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.SecondActivity;

public class SecondDismissListener implements View.OnClickListener {
    public final SecondActivity activity;

    public SecondDismissListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.pressCount);
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
