/*
 * Handles the rating dialog's dismiss choice: it resets pressStage to 0, saves it under "key" in
 * the private "MyPref" preferences, then dismisses rateDialog and finishes the activity.
 */
package app.hepatitis.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Hepatitis.Activity1;

public class DismissAndResetListener implements View.OnClickListener {
    public final Activity1 activity;

    public DismissAndResetListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the value kept under "key" on this path, while the feedback and app-link paths
        // store 4.
        activity.pressStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressStage);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
