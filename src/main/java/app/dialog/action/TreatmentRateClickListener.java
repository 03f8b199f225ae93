/*
 * Handles the rate choice of the Treatment rateDialog. It closes the dialog and finishes the
 * screen, and stores 4 as launchCount under "key" in the private "MyPref" preferences. It then
 * opens the applink string resource as a URI with ACTION_VIEW.
 */
package app.dialog.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

public class TreatmentRateClickListener implements View.OnClickListener {

    public final Treatment treatmentActivity;

    public TreatmentRateClickListener(Treatment activity) {
        this.treatmentActivity = activity;
    }

    @Override
    public void onClick(View v) {

        treatmentActivity.rateDialog.dismiss();
        // Finishing does not end this method, so the write and the link launch below still run.
        treatmentActivity.finish();
        treatmentActivity.launchCount = 4;
        treatmentActivity.myPrefs = treatmentActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = treatmentActivity.myPrefs.edit();
        editor.putInt("key", treatmentActivity.launchCount);
        editor.apply();
        Uri idUri = Uri.parse(treatmentActivity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, idUri);
        // startActivity throws ActivityNotFoundException when no app can view the link, and
        // nothing here catches it.
        treatmentActivity.startActivity(intent);
    }
}
