/*
 * Handles the rating dialog's rate click on ActivityConsFour. It closes the dialog and the
 * activity, saves 4 as backPressCount under "key" in the "MyPref" preferences, and opens the
 * applink string resource with ACTION_VIEW, so the system picks an app for that URI.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.ActivityConsFour;

public class FourRateListener implements View.OnClickListener {

    public final ActivityConsFour activity;

    public FourRateListener(ActivityConsFour activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() does not stop this method; the preference write and the link launch below still
        // run.
        activity.finish();
        activity.backPressCount = 4;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
