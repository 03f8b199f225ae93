/*
 * Handles the rate button of the diaper-rash screen's dialog1. It dismisses the dialog, finishes
 * the screen, saves pressCount as 4 under "key" in "MyPref", and opens the R.string.applink
 * address with ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Causesofdiaperrash;

public class DiaperRashRateClickListener implements View.OnClickListener {
    public final Causesofdiaperrash activity;

    public DiaperRashRateClickListener(Causesofdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog1.dismiss();
        activity.finish();
        activity.pressCount=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.pressCount);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // This runs after finish(). Since finish() only queues the close, the activity context is
        // still usable for this start.
        activity.startActivity(goToMarket);
    }
}
