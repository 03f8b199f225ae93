/*
 * Handles the rate button of nine's dialog. It closes the dialog and the activity, saves backCount
 * 4 under "key" in the "MyPref" store, and opens the link from R.string.applink with ACTION_VIEW.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.nine;

public class NineRateClickListener implements View.OnClickListener {
    public final nine activity;

    public NineRateClickListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        // finish() does not end this method, so the preference write and the link launch after it
        // still run.
        activity.finish();
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs
                .edit();
        // Writes the same value, 4, under the same key that NineFeedbackClickListener uses.
        prefsEditor.putInt("key", activity.backCount);
        prefsEditor.apply();
        String appPackageUrl = activity.getString(R.string.applink);
        Uri uri = Uri.parse(appPackageUrl);
        Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(appLinkIntent);
    }
}
