/*
 * Handles a rate-dialog click on a diagnosis activity by storing 0 under "key" in the "MyPref"
 * preferences, then dismissing the dialog and finishing the activity.
 */
package app.ui.listeners3;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.diagnosis;

public class DiagnosisResetClickListener implements View.OnClickListener {
    public final diagnosis activity;

    public DiagnosisResetClickListener(diagnosis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is the value that DiagnosisAppLinkClickListener and DiagnosisEmailClickListener
        // replace with 4 in the same key.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
