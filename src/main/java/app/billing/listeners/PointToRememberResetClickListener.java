/*
 * Handles the dismiss choice on the pointtoremember activity's rating dialog. It resets backCount
 * to 0, saves it under "key" in "MyPref", and then closes the dialog and the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.pointtoremember;

public class PointToRememberResetClickListener implements View.OnClickListener {
    public final pointtoremember activity;

    public PointToRememberResetClickListener(pointtoremember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writing 0 here is what sets this apart from the mail and app-link listeners, which store
        // 4 under the same key.
        activity.backCount=0;
        activity.myPrefs =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPrefs.edit();
        editor.putInt("key",activity.backCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
