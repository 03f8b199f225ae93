/*
 * Stores 0 under "key" in "MyPref" for Food_to_eat_and_avoid, then closes rateDialog and finishes
 * the activity.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.Food_to_eat_and_avoid;

public class ResetPrefsClickListener implements View.OnClickListener {
    public ResetPrefsClickListener(Food_to_eat_and_avoid activity) {
        this.activity = activity;
    }

    public final Food_to_eat_and_avoid activity;

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply changes the in-memory value at once and writes it to disk in the background, so
        // the finish below does not wait on it.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
