/*
 * Handles the rate-us choice on the commonsource activity's dialog. It closes the dialog and the
 * activity, stores 4 under "key" in "MyPref", and opens the link from R.string.applink with
 * ACTION_VIEW.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.commonsource;

public class CommonSourceAppLinkClickListener implements View.OnClickListener {
    public final commonsource activity;

    public CommonSourceAppLinkClickListener(commonsource activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateusDialog.dismiss();
        // finish() only marks the activity to close, so the write and the startActivity call below
        // still run.
        activity.finish();
        activity.backPressCount=4;
        activity.myPreferences =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPreferences.edit();
        // This uses the same file and key as CommonSourceResetClickListener, which writes 0, so
        // whichever click runs last decides the stored value.
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
