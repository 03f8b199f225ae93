/*
 * Handles the rate choice on Healthynutritionaltips. It dismisses rateDialog, finishes the
 * activity and stores backCount 4 under "key" in the private "MyPref" preferences. It then opens
 * the applink string resource with ACTION_VIEW. NutritionResetClickListener writes 0 to the same
 * key.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;

public class NutritionRateAppClickListener implements View.OnClickListener {

	public final Healthynutritionaltips activity;

	public NutritionRateAppClickListener(Healthynutritionaltips activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.backCount = 4;
        activity.backPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor myEditor = activity.backPrefs.edit();
        myEditor.putInt("key", activity.backCount);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the click does not wait on storage.
        myEditor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
	}
}
