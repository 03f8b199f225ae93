/*
 * Handles the rate choice in the rating dialog. It closes the dialog and the activity, stores 4
 * under "key" in MyPref, and opens the app link from resources with ACTION_VIEW.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;

public class RateAppClickListener implements View.OnClickListener {

    public final Other_tummy_troubles activity;

    public RateAppClickListener(Other_tummy_troubles activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor mEditor = activity.myPrefs.edit();
        mEditor.putInt("key", activity.backPressCount);
        // apply() writes in the background, so the value is saved without blocking the click while
        // the activity finishes.
        mEditor.apply();

        Uri uri1 = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri1);
        activity.startActivity(goToMarket);
    }
}
