/*
 * Handles the reset choice of the Causes_of_eczema rating dialog. It stores rateStep 0 under key
 * in MyPref, then dismisses the dialog and finishes the activity.
 */
package app.eczema.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Causes_of_eczema;

public class CausesResetListener implements View.OnClickListener{
    public final Causes_of_eczema activity;

    public CausesResetListener(Causes_of_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 overwrites the 4 that the rate and email listeners store under the same key.
        activity.rateStep =0;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.appPrefs.edit();
        editor.putInt("key",activity.rateStep);
        editor.apply();

        // Closing happens after the write here, the reverse of the other two listeners. Both
        // orders leave the same saved value and closed screen.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
