/*
 * Handles a click tied to the causeandtreatementofbabyacyne rate dialog: it dismisses
 * rateUsDialog, finishes the activity, saves launchCount of 4 under "key" in "MyPref", and opens
 * the applink string as an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;

public class CauseRateClickListener implements View.OnClickListener {
    public final causeandtreatementofbabyacyne activity;

    public CauseRateClickListener(causeandtreatementofbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        activity.launchCount=4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.menuPrefs.edit();
        prefsEditor.putInt("key", activity.launchCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it does not block the click.
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
