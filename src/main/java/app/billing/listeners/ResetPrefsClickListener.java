/*
 * Handles the dismiss choice of a whentocalldoctor rating dialog by storing 0 under key in MyPref
 * and then closing the dialog and the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.whentocalldoctor;

public class ResetPrefsClickListener implements View.OnClickListener {

    public final whentocalldoctor activity;

    public ResetPrefsClickListener(whentocalldoctor activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // The reset is written before finish, so it is requested even as the activity ends.
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
}
