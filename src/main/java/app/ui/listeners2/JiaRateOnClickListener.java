/*
 * Handles the rate button of the jia dialog. It dismisses the dialog, finishes the screen, stores
 * 4 under "key" in "MyPref", and then opens R.string.applink with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.jia;

public class JiaRateOnClickListener implements View.OnClickListener {
    public final jia activity;

    public JiaRateOnClickListener(jia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish does not stop this method, so the preference write and startActivity below still
        // run.
        activity.finish();
        // The feedback listeners store the same 4, and the reset listeners store 0, all under one
        // preferences name and key.
        activity.rateStep = 4;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pEditor = activity.mainPrefs.edit();
        //write the value to the shared preferences
        pEditor.putInt("key", activity.rateStep);
        //apply
        pEditor.apply();
        //creating an intent to open the app link
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent rateListener = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(rateListener);
    }
}
