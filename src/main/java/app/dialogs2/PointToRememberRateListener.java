/*
 * Handles the rate choice of the pointtoremember rating dialog. It closes the dialog and the
 * activity, persists 4 as launchCount under "key" in "MyPref", then opens the applink string
 * resource with ACTION_VIEW.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.pointtoremember;

public class PointToRememberRateListener implements View.OnClickListener {
    public final pointtoremember activity;
    public PointToRememberRateListener(pointtoremember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.launchCount = 4;

        activity.myPrefs = activity
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();

        editor.putInt("key", activity.launchCount);

        editor.apply();
        // The link is read from resources, so it can change without touching this handler.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(gotoPlayStore);
    }
}
