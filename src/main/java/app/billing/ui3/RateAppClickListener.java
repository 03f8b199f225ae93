/*
 * Closes ActivityConsSix's rate dialog, finishes the activity and stores 4 under "key" in
 * "MyPref". It then opens the URI from R.string.applink with an ACTION_VIEW intent.
 */
package app.billing.ui3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.ActivityConsSix;

public class RateAppClickListener implements View.OnClickListener {

    public final ActivityConsSix activity;

    public RateAppClickListener(ActivityConsSix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish only marks the activity to close, so the preference write and startActivity that
        // follow still run.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

}
