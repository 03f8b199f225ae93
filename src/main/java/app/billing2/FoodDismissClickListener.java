/*
 * Clicking the dismiss view resets backPressCount to 0 and saves it under "key" in the private
 * "MyPref" preferences. It then dismisses alertDialog and finishes Foodtotacklecoldandcough.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.Foodtotacklecoldandcough;

public class FoodDismissClickListener implements View.OnClickListener {

    public final Foodtotacklecoldandcough activity;

    public FoodDismissClickListener(Foodtotacklecoldandcough activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        // myPrefs is reassigned first, so the editor writes to "MyPref" whatever the field held
        // before.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
