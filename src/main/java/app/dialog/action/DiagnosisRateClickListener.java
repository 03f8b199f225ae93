/*
 * Handles the rate choice of the Diagnosis rateDialog. It closes the dialog and finishes the
 * screen, and stores 4 as backPressCount under "key" in the private "MyPref" preferences. It then
 * opens the link held in the applink string resource with ACTION_VIEW.
 */
package app.dialog.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

public class DiagnosisRateClickListener implements View.OnClickListener {

    public final Diagnosis diagnosisActivity;

    public DiagnosisRateClickListener(Diagnosis activity) {
        this.diagnosisActivity = activity;
    }

    @Override
    public void onClick(View v) {

        diagnosisActivity.rateDialog.dismiss();
        // The screen finishing does not stop this method, so the write and the link launch below
        // still happen.
        diagnosisActivity.finish();
        diagnosisActivity.backPressCount = 4;
        diagnosisActivity.myPrefs = diagnosisActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = diagnosisActivity.myPrefs.edit();
        editor.putInt("key", diagnosisActivity.backPressCount);
        editor.apply();
        Uri diagnosisUri = Uri.parse(diagnosisActivity.getString(R.string.applink));
        Intent diagnosis = new Intent(Intent.ACTION_VIEW, diagnosisUri);
        // If no installed app can view the link, startActivity throws ActivityNotFoundException,
        // and this method does not catch it.
        diagnosisActivity.startActivity(diagnosis);
    }
}
