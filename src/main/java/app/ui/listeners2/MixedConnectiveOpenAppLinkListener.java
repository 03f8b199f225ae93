/*
 * Handles the rating-dialog button on a mixedconnectivetissue screen that leads to the app's page.
 * It dismisses rateUsDialog and finishes the activity, then stores rateUsStage 4 under "key" in
 * "MyPref". Finally it opens the URI from R.string.applink with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.mixedconnectivetissue;

public class MixedConnectiveOpenAppLinkListener implements View.OnClickListener {

    public final mixedconnectivetissue activity;

    public MixedConnectiveOpenAppLinkListener(mixedconnectivetissue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        // finish() only schedules the close, so the activity can still launch the viewer
        // afterwards.
        activity.finish();
        activity.rateUsStage = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = activity.myPrefs.edit();
        prefs.putInt("key", activity.rateUsStage);
        prefs.apply();
        // The target comes from a string resource, so changing the link needs no code change here.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
