/*
 * Clicking dismisses Whatiseczema's levelDialog, finishes the activity, saves backkey 4 under
 * "key" in "MyPref", and opens the applink string resource through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Whatiseczema;

public class RateAppEczemaClickListener implements View.OnClickListener {
    public final Whatiseczema activity;

    public RateAppEczemaClickListener(Whatiseczema ecz) {
        this.activity = ecz;
    }

    @Override
    public void onClick(View v) {
        activity.levelDialog.dismiss();
        activity.finish();
        // This is the same value 4 that the causesofhives and tipstopreventhives listeners store
        // for their rate and contact choices.
        activity.backkey = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backkey);
        prefsEditor.apply();
        // Uri.parse does not check the string, so applink is used exactly as written.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
