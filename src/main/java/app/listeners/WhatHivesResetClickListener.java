/*
 * On tap, sets count to 0, persists it under key in MyPref, then dismisses eRateDialog and
 * finishes the whatarehives activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.whatarehives;

public class WhatHivesResetClickListener implements View.OnClickListener {

    public final whatarehives activity;

    public WhatHivesResetClickListener(whatarehives activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.count =0;
        // mPrefs is fetched here rather than assumed, so the write does not depend on the field
        // having been set earlier.
        activity.mPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mPrefs.edit();
        editor.putInt("key", activity.count);
        editor.apply();
        activity.eRateDialog.dismiss();
        activity.finish();
    }
}
