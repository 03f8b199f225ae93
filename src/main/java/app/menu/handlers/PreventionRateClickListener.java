/*
 * Handles the rate choice in the rating dialog. It closes the dialog and the screen, stores 4
 * under key in MyPref, and opens the URI from the applink string resource with ACTION_VIEW,
 * leaving the system to pick an app to show it.
 */
package app.menu.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventionofsaureus;

public class PreventionRateClickListener implements View.OnClickListener {
    public final preventionofsaureus activity;

    public PreventionRateClickListener(preventionofsaureus activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        // Code after finish() still runs, so the preference write and the link launch go ahead.
        activity.finish();
        activity.rateUsCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsCount);
        editor.apply();
        // The target link comes from a string resource rather than from code.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);

    }
}
