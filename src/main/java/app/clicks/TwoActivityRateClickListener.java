/*
 * Closes rateDialog and the activity, saves 4 under key in MyPref, then opens the applink string
 * resource with ACTION_VIEW.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.TwoActivity;

public class TwoActivityRateClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoActivityRateClickListener(TwoActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the call does not block the click.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent like = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(like);
    }
}
