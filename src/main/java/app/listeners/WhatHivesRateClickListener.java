/*
 * On tap, dismisses eRateDialog, finishes the whatarehives activity, saves count 4 under key in
 * MyPref, and opens the URI from the applink string with ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.whatarehives;

public class WhatHivesRateClickListener implements View.OnClickListener {

    public final whatarehives activity;

    public WhatHivesRateClickListener(whatarehives activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {activity.eRateDialog.dismiss();
        // finish only requests the close, so the preference write and link launch below still run.
        activity.finish();
        // WhatHivesResetClickListener writes 0 to the same key.
        activity.count =4;
        activity.mPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mPrefs.edit();
        editor.putInt("key", activity.count);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
