/*
 * Resets the stored rate stage to 0 under "key" in the "MyPref" preferences, then dismisses the
 * rating dialog and finishes Food_for_upset_stomach.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;

public class FoodResetClickListener implements View.OnClickListener {
    public final Food_for_upset_stomach activity;

    public FoodResetClickListener(Food_for_upset_stomach activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateStage = 0;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.ratePrefs.edit();
        editor.putInt("key", activity.rateStage);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so finishing right after does not lose the value.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
