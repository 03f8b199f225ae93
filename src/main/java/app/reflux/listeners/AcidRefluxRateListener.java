/*
 * Handles the rate choice of a rate-us dialog. It closes the dialog and the activity and saves 4
 * as the back-press count under "key" in "MyPref". It then opens the link held in the applink
 * string resource with a view intent.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;

//Rate
public class AcidRefluxRateListener implements View.OnClickListener {
    public final ActivityAcidReflux acidRefluxActivity;

    public AcidRefluxRateListener(ActivityAcidReflux acidRefluxActivity) {
        this.acidRefluxActivity = acidRefluxActivity;
    }

    @Override
    public void onClick(View view) {
        // The resource text is parsed as a URI further down, and whichever app handles that URI
        // receives the view intent.
        final String app_bundle_id = acidRefluxActivity.getString(R.string.applink);
        acidRefluxActivity.rateUsDialog.dismiss();
        acidRefluxActivity.finish();
        acidRefluxActivity.backPressCount = 4;
        acidRefluxActivity.myPrefs = acidRefluxActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = acidRefluxActivity.myPrefs.edit();
        editor3.putInt("key", acidRefluxActivity.backPressCount);
        // apply saves in the background before the link is opened.
        editor3.apply();
        Uri uri = Uri.parse(app_bundle_id);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        acidRefluxActivity.startActivity(goToMarket);
    }
}
