/*
 * Closes the dialog and the SevereRSVInfection activity, saves pref 4 under "key" in MyPref, then
 * opens the URI from the applink string resource with an ACTION_VIEW intent.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

public class SevereRsvRateAppClickListener implements View.OnClickListener {

    public final SevereRSVInfection activity;

    public SevereRsvRateAppClickListener(SevereRSVInfection activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        activity.dialog.dismiss();
        activity.finish();
        activity.pref = 4;
        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = activity.mPreferences.edit();
        editor2.putInt("key", activity.pref);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the click is not blocked.
        editor2.apply();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.applink)));
        activity.startActivity(intent);
    }
}
