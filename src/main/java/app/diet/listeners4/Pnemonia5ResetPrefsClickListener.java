/*
 * Stores 0 under "key" in "MyPref" for pnemonia5, then closes rateDialog and finishes the
 * activity.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia5;

public class Pnemonia5ResetPrefsClickListener implements View.OnClickListener {
    public Pnemonia5ResetPrefsClickListener(pnemonia5 activity) {
        this.activity = activity;
    }

    public final pnemonia5 activity;

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply updates the in-memory value at once and writes it to disk in the background, so
        // finishing right after does not wait on it.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
