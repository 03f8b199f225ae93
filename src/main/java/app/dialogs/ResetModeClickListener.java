/*
 * Handles the reset button in EightActivity's rating dialog. It stores a usageCount of 0 under
 * "key" in the private "MyPref" preferences, then closes the dialog and the activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.EightActivity;

public class ResetModeClickListener implements View.OnClickListener {
    private final EightActivity activity;

    public ResetModeClickListener(EightActivity eightActivity) {
        this.activity = eightActivity;
    }

    public void onClick(View v) {
        // The link and feedback listeners store 4, while this one stores 0, and it saves before
        // dismissing.
        activity.usageCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.usageCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
