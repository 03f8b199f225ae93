/*
 * Handles the dismiss choice of the Types_of_eczema rating dialog. It resets backPressCount to 0,
 * stores that value under "key" in the private MyPref preferences, and reassigns appPreferences
 * along the way. It then closes ratingDialog and finishes the screen.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

public class EczemaDismissClickListener implements View.OnClickListener {

    public final Types_of_eczema eczemaScreen;

    public EczemaDismissClickListener(Types_of_eczema types_of_eczema) {

        this.eczemaScreen = types_of_eczema;
    }

    @Override
    public void onClick(View view) {
        // 0 is the reset value; RateAppClickListener and EczemaEmailClickListener store 4 under
        // this same key.
        eczemaScreen.backPressCount = 0;
        // we need to use sharepreferences to store backpressCount value.

        eczemaScreen.appPreferences = eczemaScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor appEditor = eczemaScreen.appPreferences.edit();

        // Storing data into SharedPreferences
        appEditor.putInt("key", eczemaScreen.backPressCount);

        // Save the changes in SharedPreferences
        appEditor.apply();
        // The value is saved before the dialog closes and the screen finishes.
        eczemaScreen.ratingDialog.dismiss();
        eczemaScreen.finish();
    }
}
