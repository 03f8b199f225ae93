/*
 * On tap, resets backPressCount to 0, saves it under key in MyPref, then dismisses dialog2 and
 * finishes the Tipstopreventcradlecap activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

public class CradlecapResetClickListener implements View.OnClickListener {

    public final Tipstopreventcradlecap activity;

    public CradlecapResetClickListener(Tipstopreventcradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount =0;
        // myPrefs is looked up here, so the write does not depend on the field having been set
        // before.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.dialog2.dismiss();
        activity.finish();
    }
}
