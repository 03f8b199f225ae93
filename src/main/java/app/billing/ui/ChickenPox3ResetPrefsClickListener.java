/*
 * Writes 0 under "key" in "MyPref", the key the other chickenpox3 dialog listeners set to 4. It
 * then dismisses activity.action and finishes the screen.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.chickenpox3;

public class ChickenPox3ResetPrefsClickListener implements View.OnClickListener {
    public final chickenpox3 activity;

    public ChickenPox3ResetPrefsClickListener(chickenpox3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.aa = 0;
        activity.mprefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.mprefs.edit();
        preferencesEditor.putInt("key", activity.aa);
        // apply() saves in the background, but the in-memory value is already 0 before finish()
        // runs.
        preferencesEditor.apply();
        activity.action.dismiss();
        activity.finish();
    }
}
