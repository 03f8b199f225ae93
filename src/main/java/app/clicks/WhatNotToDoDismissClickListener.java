/*
 * This handles the rate dialog's dismiss choice. It sets rateStage to 0, stores it under "key" in
 * the private "MyPref" preferences, and then closes the dialog and finishes the activity.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.What_not_to_do_and_eat;

public class WhatNotToDoDismissClickListener implements View.OnClickListener {
    public final What_not_to_do_and_eat activity;

    public WhatNotToDoDismissClickListener(What_not_to_do_and_eat whatNotToDoAndEat) {
        this.activity = whatNotToDoAndEat;
    }

    @Override
    public void onClick(View view) {
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // apply returns at once and writes in the background, so the finish that follows does not
        // wait for the write to complete.
        editor.putInt("key", activity.rateStage).apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
