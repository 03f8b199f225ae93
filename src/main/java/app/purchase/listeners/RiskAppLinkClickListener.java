/*
 * Counterpart of AppLinkClickListener for the riskfactor activity. On a click it dismisses
 * rateDialog, finishes the activity, stores 4 as backPressCount under "key" in "MyPref", and opens
 * the R.string.applink URI with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.riskfactor;

public class RiskAppLinkClickListener implements View.OnClickListener {
    public final riskfactor activity;

    public RiskAppLinkClickListener(riskfactor act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only schedules the close, so startActivity below still runs from this activity.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri applink = Uri.parse(activity.getString(R.string.applink));
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, applink);
        activity.startActivity(rateIntent);
    }
}
