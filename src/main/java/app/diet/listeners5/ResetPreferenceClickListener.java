/*
 * Sets backPressCount for Take_care_of_baby_at_home to 0, saves it under "key" in the private
 * "MyPref" file, then dismisses the rate dialog and finishes the activity.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Take_care_of_baby_at_home;

public class ResetPreferenceClickListener implements View.OnClickListener {

    public final Take_care_of_baby_at_home activity;

    public ResetPreferenceClickListener(Take_care_of_baby_at_home activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // Storing 0 replaces the value 4 that the rate and email listeners write under the same
        // key.
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        // The dialog is closed before finish() so that it is not left attached to a finishing
        // activity.
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
