/*
 * A click handler that resets Activity1's backPressCount to 0, stores it under "key" in "MyPref",
 * and then dismisses the dialog and finishes the activity.
 */
package app.purchase.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;

public class ResetModeClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public ResetModeClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.backPressCount = 0;
            // Mode 0 is Context.MODE_PRIVATE, and this is the same file and key that the link and
            // feedback handlers set to 4.
            activity.menuPrefs= activity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  activity.menuPrefs.edit();
        editor.putInt("key", activity.backPressCount);
            editor.apply();
            activity.dialog.dismiss();
            activity.finish();

    }
}
