/*
 * Sets the activity's backPressCount to 0 and stores it under "key" in the private "MyPref"
 * preferences, then dismisses the rating dialog and finishes the activity; the link and email
 * listeners for the same activity write 4 to that key instead.
 */
package app.pelbenix.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.PelbeNix.Activitybabiesinfectiontypes;

public class BabiesTypeDismissListener implements View.OnClickListener {

    public final Activitybabiesinfectiontypes activity;

    public BabiesTypeDismissListener(Activitybabiesinfectiontypes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor ed3 = activity.myPrefs.edit();
        ed3.putInt("key", activity.backPressCount);
        ed3.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }

}
