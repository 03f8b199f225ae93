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
        activity.backPressCount =0;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
