/*
 * Handles a button on Rashesinbabes: it dismisses levelDialog, finishes the activity, sets
 * activity.x to 4 and saves it under "key" in the private "MyPref" preferences, then opens the URI
 * from the applink string with ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;

public class RashesinbabesRateListener implements View.OnClickListener {

    public final Rashesinbabes activity;

    public RashesinbabesRateListener(Rashesinbabes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.levelDialog.dismiss();
        activity.finish();
        // RashesinbabesResetListener writes 0 to the same key.
        activity.x = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.x);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the click does not wait on storage.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
