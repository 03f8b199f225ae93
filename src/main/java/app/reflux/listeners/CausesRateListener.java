/*
 * Sends the user to the app's link: closes the rating dialog and the ActivityCausesAcidReflux,
 * stores 4 under key in MyPref, then starts a VIEW intent for the URI in R.string.applink.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

public class CausesRateListener implements View.OnClickListener {
    public final ActivityCausesAcidReflux activity;

    @Override
    public void onClick(View v) {
        activity.alertDialogBox.dismiss();
        activity.finish();
        // 4 is the same value the feedback listener stores, while dismissing stores 0.
        activity.count = 4;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = activity.pref.edit();
        prefsEditor.putInt("key", activity.count);
        prefsEditor.apply();
        // The link comes from resources, so changing R.string.applink changes the target without
        // touching this code.
        Uri appUri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent("android.intent.action.VIEW", appUri);
        activity.startActivity(intent);
    }
    public CausesRateListener(ActivityCausesAcidReflux activity){
        this.activity = activity;
    }

}
