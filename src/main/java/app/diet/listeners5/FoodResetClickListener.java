/*
 * Handles the reset choice of the rating dialog. It sets backCount to 0 and stores it under "key"
 * in "MyPref", the key that the rate and feedback listeners set to 4, then dismisses rateDialog
 * and finishes the activity.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;

public class FoodResetClickListener implements View.OnClickListener{

    public final Food_to_feed_and_avoid activity;

    public FoodResetClickListener(Food_to_feed_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String key = "key";

        SharedPreferences.Editor editRateRequest = activity.myPrefs.edit();
        editRateRequest.putInt(key,activity.backCount);
        editRateRequest.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
