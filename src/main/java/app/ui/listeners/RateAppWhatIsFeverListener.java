/*
 * Handles the rate choice on the Whatisfever dialog. It dismisses rateUsDialog, finishes the
 * activity, saves pressCount as 4 under "key" in "MyPref", and opens the R.string.applink URI with
 * ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Whatisfever;

public class RateAppWhatIsFeverListener implements View.OnClickListener {
    public final Whatisfever activity;

    public RateAppWhatIsFeverListener(Whatisfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // This path stores 4, while WhatIsFeverResetListener stores 0 under the same "key" for
        // this activity.
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent storeApp = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(storeApp);
    }
}
