/*
 * Handles the rate choice on treatmentofjuvinilelupus. It dismisses rateDialog, finishes, and
 * saves backPressCount 4 under "key" in the private "MyPref" preferences. It then opens the
 * applink string resource with ACTION_VIEW. TreatmentResetClickListener stores 0 under the same
 * key.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofjuvinilelupus;

public class TreatmentRateAppClickListener implements View.OnClickListener {

	public final treatmentofjuvinilelupus activity;

	public TreatmentRateAppClickListener(treatmentofjuvinilelupus activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() does not end this method, so saving the value and opening the link still
        // happen.
        activity.finish();

        activity.backPressCount=4;

        activity.myPrefs= activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor myEditor=activity.myPrefs.edit();
        myEditor.putInt("key",activity.backPressCount);
        // apply() changes the in-memory value at once and writes to disk asynchronously.
        myEditor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(goToMarket);
	}
}
