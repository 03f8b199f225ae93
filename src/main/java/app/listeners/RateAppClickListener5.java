/*
 * Clicking dismisses causesofhives's dialog, finishes the activity, saves rateCount 4 under "key"
 * in "MyPref", and opens the applink string resource through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.causesofhives;

public class RateAppClickListener5 implements View.OnClickListener {
    public final causesofhives activity;

    public RateAppClickListener5(causesofhives causes) {
        this.activity = causes;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        // 4 matches what ContactSupportEmailAltClickListener stores, while
        // ClearPrefsAndExitListener stores 0 under the same key.
        activity.rateCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateCount);
        prefsEditor.apply();
        // Uri.parse does not check the string, so applink is used exactly as written.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
