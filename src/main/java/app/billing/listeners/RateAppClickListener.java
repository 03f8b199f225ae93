/*
 * Follows the same flow as the food-borne rate listener, but for the symptoms screen. It dismisses
 * rateUsDialog, finishes the activity, stores pressCount as 4 under "key" in "MyPref" and opens
 * the applink URI with ACTION_VIEW.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.symptoms;

/** Closes the rating dialog, stores the press count and opens the app's store page. */
public class RateAppClickListener implements View.OnClickListener {

    public RateAppClickListener(final symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.rateUsDialog .dismiss ();
        activity.finish();
        // The feedback listener also stores 4; only the reset listener writes 0 under this key.
        activity.pressCount = 4;
        // Fetches the preferences again and stores them on the activity, replacing whatever
        // myPrefs held before.
        activity.myPrefs = activity.getSharedPreferences ( "MyPref", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = activity.myPrefs.edit ();
        editor.putInt ( "key", activity.pressCount );
        editor.apply ();
        Uri uri = Uri.parse(activity.getString ( R.string.applink ));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(goToMarket);

    }
    public final symptoms activity;
}
