/*
 * On tap, dismisses dialog1, finishes the screen and saves launchCount 4 under "key" in MyPref,
 * then opens the applink string resource with ACTION_VIEW. FebrileResetClickListener writes 0 to
 * the same key for this activity class.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Causesoffebrilesezures;

public class RateAppClickListener implements View.OnClickListener {
    public final Causesoffebrilesezures activity;

    public RateAppClickListener(Causesoffebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog1.dismiss();
        // finish() only marks the activity to close, so the startActivity call below still runs
        // from it.
        activity.finish();
        activity.launchCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);
    }
}
