/*
 * Handles the rate button of the heat-rash screen's dialog5. It dismisses the dialog, finishes the
 * screen, saves value 4 under "key" in "MyPref", and opens the R.string.applink address with
 * ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;

public class RateAppClickListener3 implements View.OnClickListener {
    public final whatisheatrash activity;

    public RateAppClickListener3(whatisheatrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog5.dismiss();
        activity.finish();
        activity.value=4;
        activity.sharedpreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.sharedpreferences.edit();
        prefsEditor.putInt("key", activity.value);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // finish() only queues the close, so the activity can still launch this intent.
        activity.startActivity(goToMarket);
    }
}
