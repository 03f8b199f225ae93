/*
 * Handles the rate button of a chickenpox7 activity's dialog. It closes the dialog and the
 * activity, saves 4 under "key" in "MyPref", and opens the URI from R.string.applink with
 * ACTION_VIEW.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox7;

public class RateAppClickListener implements View.OnClickListener {

    public final chickenpox7 activity;

    public RateAppClickListener(chickenpox7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // 4 is the value the rate and mail buttons store; ResetPrefDismissAltListener stores 0
        // under the same key.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences right away and writes to disk in the
        // background.
        editor.apply();
        // The link is read from a string resource when the user clicks, not stored in this class.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
