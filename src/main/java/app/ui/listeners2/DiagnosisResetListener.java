/*
 * Handles the dismiss choice of a diagnosisofjia rate dialog. It resets countBack to 0, stores
 * that under "key" in "MyPref", then closes the dialog and the activity. It writes the same key
 * that DiagnosisRateListener sets to 4.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;

public class DiagnosisResetListener implements View.OnClickListener {

    public final diagnosisofjia activity;

    public DiagnosisResetListener(diagnosisofjia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.countBack=0;
        activity.prefs3=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= activity.prefs3.edit();
        editor.putInt("key", activity.countBack);
        // The value is written before the dialog and activity close; apply() finishes the write in
        // the background.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }

}
