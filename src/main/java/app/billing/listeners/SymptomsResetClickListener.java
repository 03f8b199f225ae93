/*
 * Handles the reset choice of the symptoms screen's rating dialog. It sets pressCount to 0 and
 * writes it under "key" in the private "MyPref" preferences before the dialog is dismissed and the
 * activity finished.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.symptoms;

/** Resets the stored press count, then closes the rating dialog and the screen. */
public class SymptomsResetClickListener implements View.OnClickListener {

    public SymptomsResetClickListener(final symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This 0, against the 4 written by the rate and feedback listeners, is the only difference
        // in the value the three listeners store.
        activity.pressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();
        activity.rateUsDialog .dismiss ();
        activity.finish();

    }

    public final symptoms activity;

}
