/*
 * Writes 0 under "key" in "MyPref", then closes the dialog and the activity without opening
 * anything else.
 */
package app.diet.listeners2;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lactose.Activity1;

public class Activity1ResetPrefClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public Activity1ResetPrefClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 goes where the rate and email listeners write 4.
        activity.backPressCount = 0;
        activity.appPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
                editor.putInt("key", activity.backPressCount);
                editor.apply();
                // Here the dialog is dismissed after the write, the reverse of the other two
                // listeners; the stored result is the same.
                activity.dialog.dismiss();
                activity.finish();
    }
}
