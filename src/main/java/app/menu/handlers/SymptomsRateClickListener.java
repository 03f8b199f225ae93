package app.menu.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;

/**
 * Handles the rate choice in the symptoms screen's rating dialog. It closes the dialog and the
 * screen, stores 4 under key in MyPref, and opens the URI from the applink string resource with
 * ACTION_VIEW so the system picks an app to show it.
 */
public class SymptomsRateClickListener implements View.OnClickListener {
    public final symptomsofstaph activity;

    public SymptomsRateClickListener(symptomsofstaph activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // Code after finish() still runs, so the preference write and the link launch go ahead.
        activity.finish();
        activity.rateUsStage = 4;
        activity.rateUsPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.rateUsPrefs.edit();
        editor.putInt("key", activity.rateUsStage);
        editor.apply();
        // The target link comes from a string resource rather than from code.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);

    }
}
