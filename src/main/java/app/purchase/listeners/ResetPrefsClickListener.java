/*
 * Handles the Foodthatmadesick dialog button that resets the "key" counter in "MyPref" to 0, then
 * dismisses the dialog and finishes the screen.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;

public class ResetPrefsClickListener implements View.OnClickListener {

    public final Foodthatmadesick activity;

    public ResetPrefsClickListener(Foodthatmadesick activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The other listeners on this screen write 4 under this key. This one writes 0, so the
        // last click decides the stored value.
        activity.backPressCount=0;
        activity.       pref3 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.       pref3.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The counter is written before the dialog closes and the activity finishes, so the value
        // is queued even though the screen is going away.
        activity.dialog.dismiss();
        activity.finish();
    }
}
