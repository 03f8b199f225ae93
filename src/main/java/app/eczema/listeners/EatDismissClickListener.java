/*
 * Handles the dismiss choice of the Foods_to_eat rating dialog. It resets rateUsCount to 0, stores
 * that value under "key" in the private MyPref preferences, then closes the dialog and finishes
 * the screen.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

public class EatDismissClickListener implements View.OnClickListener {

    public final Foods_to_eat eatScreen;

    public EatDismissClickListener(Foods_to_eat foods_to_eat) {

        this.eatScreen = foods_to_eat;
    }

    @Override
    public void onClick(View view) {
        // 0 is the reset value; the rate and email listeners store 4 under this same key instead.
        eatScreen.rateUsCount = 0;
        // we need to use sharepreferences to store backpressCount value.
        eatScreen.myPrefs = eatScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = eatScreen.myPrefs.edit();
        // Storing data into SharedPreferences
        editor.putInt("key", eatScreen.rateUsCount);
        // Save the changes in SharedPreferences
        editor.apply();
        // The value is saved before the dialog closes and the screen finishes.
        eatScreen.alertDialog.dismiss();
        eatScreen.finish();
    }
}
