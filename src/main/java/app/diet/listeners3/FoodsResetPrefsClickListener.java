/*
 * Handles the reset button of Foodstoeat's rate dialog. It sets backPressCount to 0, stores it
 * under "key" in "MyPref", then closes the dialog and finishes the activity.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;

public class FoodsResetPrefsClickListener implements View.OnClickListener {

    public final Foodstoeat activity;

    public FoodsResetPrefsClickListener(Foodstoeat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // The write is queued with apply() before finish(), so the new value is kept even though
        // the activity closes right after.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }

}
