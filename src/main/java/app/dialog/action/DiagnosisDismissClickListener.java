/*
 * Handles the dismiss choice of the Diagnosis rateDialog. It resets backPressCount to 0 and saves
 * it under "key" in the private "MyPref" preferences, then closes the dialog and finishes the
 * screen. The Diagnosis rate and email listeners save 4 under the same key instead.
 */
package app.dialog.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

public class DiagnosisDismissClickListener implements View.OnClickListener {

    public final Diagnosis diagnosisActivity;

    public DiagnosisDismissClickListener(Diagnosis activity) {
        this.diagnosisActivity = activity;
    }

    @Override
    public void onClick(View v) {

        diagnosisActivity.backPressCount = 0;
        // myPrefs is reassigned to the "MyPref" file before the write, replacing whatever it held.
        diagnosisActivity.myPrefs = diagnosisActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = diagnosisActivity.myPrefs.edit();
        editor.putInt("key", diagnosisActivity.backPressCount);
        editor.apply();
        diagnosisActivity.rateDialog.dismiss();
        diagnosisActivity.finish();
    }
}
