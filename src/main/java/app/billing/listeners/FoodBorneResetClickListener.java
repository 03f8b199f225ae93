/*
 * Handles the reset choice on the food-borne screen. It sets backPressCount to 0 and writes it
 * under "key" in the private "MyPref" preferences, then dismisses rateUsDialog and finishes the
 * activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.foodborndiseases;

/** Resets the stored press count, then closes the rating dialog and the screen. */
public class FoodBorneResetClickListener implements View.OnClickListener {

    public FoodBorneResetClickListener(final foodborndiseases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is readable before the activity closes.
        editor.apply();
        activity.rateUsDialog .dismiss ();
        activity.finish();

    }

    public final foodborndiseases activity;

}
