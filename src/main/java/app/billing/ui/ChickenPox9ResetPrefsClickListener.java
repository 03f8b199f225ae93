/*
 * Writes 0 under "key" in "MyPref", the key the other chickenpox9 dialog listeners set to 4. It
 * then dismisses activity.dialog and finishes the screen.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.chickenpox9;

public class ChickenPox9ResetPrefsClickListener implements View.OnClickListener {
    public final chickenpox9 activity;

    public ChickenPox9ResetPrefsClickListener(chickenpox9 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.backPressCount);
        // apply() saves in the background, but the in-memory value is already 0 before finish()
        // runs.
        preferencesEditor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
