/*
 * Sends FiveActivity's user to the app link: it dismisses the dialog, finishes the activity, saves
 * 4 under "key" in "MyPref" and opens the applink string resource with ACTION_VIEW.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.FiveActivity;

public class FiveLinkClickListener implements View.OnClickListener {

    public final FiveActivity activity;

    public FiveLinkClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        activity.finish();
        activity.cntt = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor2 = activity.myPrefs.edit();
        prefsEditor2.putInt("key", activity.cntt);
        // apply updates the in-memory preferences at once and saves them to disk in the
        // background, so the click is not blocked.
        prefsEditor2.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
