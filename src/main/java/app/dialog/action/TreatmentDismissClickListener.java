/*
 * Handles the dismiss choice of the Treatment rateDialog. It sets launchCount to 0 and saves it
 * under "key" in the private "MyPref" preferences, then closes the dialog and finishes the screen.
 * The Treatment rate and email listeners store 4 under the same key instead.
 */
package app.dialog.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

public class TreatmentDismissClickListener implements View.OnClickListener {

    public final Treatment treatmentActivity;

    public TreatmentDismissClickListener(Treatment activity) {
        this.treatmentActivity = activity;
    }

    @Override
    public void onClick(View v) {

        treatmentActivity.launchCount = 0;
        // myPrefs is pointed at "MyPref" before writing, whatever it referred to before.
        treatmentActivity.myPrefs = treatmentActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = treatmentActivity.myPrefs.edit();
        editor.putInt("key", treatmentActivity.launchCount);
        editor.apply();
        treatmentActivity.rateDialog.dismiss();
        treatmentActivity.finish();
    }
}
