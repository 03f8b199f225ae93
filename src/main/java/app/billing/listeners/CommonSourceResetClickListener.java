/*
 * Handles the dismiss choice on the commonsource activity's rating dialog. It sets backPressCount
 * to 0, saves that under "key" in "MyPref", and then closes the dialog and the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.commonsource;

public class CommonSourceResetClickListener implements View.OnClickListener {
    public final commonsource activity;

    public CommonSourceResetClickListener(commonsource activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 0 written here, against the 4 written by the app-link listener, is the only
        // difference in what the two store.
        activity.backPressCount=0;
        activity.myPreferences =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPreferences.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateusDialog.dismiss();
        activity.finish();
    }
}
