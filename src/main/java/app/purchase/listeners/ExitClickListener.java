/*
 * When the rating dialog's exit option is clicked, stores 0 under "key" in the MyPref preferences,
 * then closes the dialog and the types screen.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.types;

public class ExitClickListener implements View.OnClickListener {

    public final types activity;

    public ExitClickListener(types activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity field is updated as well as the stored value, so the in-memory copy matches
        // what is written to MyPref.
        activity.pres = 0;
        activity.sharedPref = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.sharedPref.edit();
        preferencesEditor.putInt("key", activity.pres);
        preferencesEditor.apply();
        // Prefs are written before the dialog is dismissed and the activity finished; apply() has
        // already queued the write by then.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
