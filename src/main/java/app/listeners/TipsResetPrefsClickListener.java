/*
 * For the tipstopreventbabyacyne activity, sets backPressCount to 0 and saves it under "key" in
 * "MyPref", and only after that dismisses rateUsDialog and finishes the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.tipstopreventbabyacyne;

public class TipsResetPrefsClickListener implements View.OnClickListener {
    public final tipstopreventbabyacyne activity;

    public TipsResetPrefsClickListener(tipstopreventbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        // The save comes before finish, so the 0 is queued even though the activity is closing.
        prefsEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
