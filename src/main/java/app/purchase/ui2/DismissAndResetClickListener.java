/*
 * Resets the launch counter to 0 and saves it under "key" in the private "MyPref" preferences. It
 * then closes the activity's rate dialog and finishes the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;

public class DismissAndResetClickListener implements View.OnClickListener {
    public final Foodandnutrition activity;

    public DismissAndResetClickListener(Foodandnutrition activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // The counter is set on the activity before it is copied into the store. apply() writes in
        // the background, so other code sees the new value in memory at once but on disk only
        // later.
        editor.putInt("key", activity.launchCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
