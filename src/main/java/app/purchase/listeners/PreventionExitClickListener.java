/*
 * When the rating dialog's exit option is clicked on the prevention screen, stores 0 under "key"
 * in MyPref, then dismisses the dialog and finishes the activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.prevention;

public class PreventionExitClickListener implements View.OnClickListener {

    public final prevention activity;

    public PreventionExitClickListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's key field is set too, so its in-memory value matches the stored one.
        activity.key = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.key);
        preferencesEditor.apply();
        // The write is queued with apply() before the dialog is dismissed and the screen closed.
        activity.mRateDialog.dismiss();
        activity.finish();
    }
}
