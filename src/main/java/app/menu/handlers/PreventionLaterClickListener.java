/*
 * Handles the postpone choice in the rating dialog. It stores 0 under key in MyPref, where the
 * rate and feedback buttons store 4, then closes the dialog and the screen.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventionofsaureus;

public class PreventionLaterClickListener implements View.OnClickListener {
    public final preventionofsaureus activity;

    public PreventionLaterClickListener(preventionofsaureus activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsCount);
        editor.apply();
        // Closing comes after the write here, the reverse of the other two buttons; finish() does
        // not cut the method short in either order.
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
}
