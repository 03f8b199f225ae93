/*
 * Handles the reset choice of EightActivity's rate dialog: it writes 0 under "key" in MyPref,
 * where the rate and email listeners write 4, then closes the dialog and finishes the activity.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.EightActivity;

public class EightPrefResetClickListener implements View.OnClickListener {
    public final EightActivity activity;
    public EightPrefResetClickListener(EightActivity eightactivity) {
        activity = eightactivity;
    }

    @Override
    public void onClick(View view) {

        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPrefs.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
}
