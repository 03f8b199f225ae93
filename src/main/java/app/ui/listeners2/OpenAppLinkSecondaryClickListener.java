/*
 * For a kawaskidiseases activity, a tap dismisses rateDialog, finishes the activity, saves 4
 * through backCount under "key" in "MyPref", and views the URI in the applink string resource.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;

public class OpenAppLinkSecondaryClickListener implements View.OnClickListener {

    public final kawaskidiseases activity;

    public OpenAppLinkSecondaryClickListener(kawaskidiseases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backCount = 4;
        // Same preference file and key as the other dialog listeners, so this overwrites whatever
        // they stored before.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        // finish() above only schedules closing, so the activity can still launch this view
        // intent.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
