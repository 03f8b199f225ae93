/*
 * Resets the complications screen's rate stage to 0 under key in the MyPref preferences, then
 * closes the rate dialog and the activity.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.complications;

public class ResetClickListener implements View.OnClickListener {
    public final complications activity;


    public ResetClickListener(complications activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateStage = 0;

        // The preferences are reopened here instead of relying on what activity.myPrefs held, and
        // the value is saved before the dialog and activity close.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
