/*
 * Handles a click in the rate-us dialog of a juvenilescelodorma screen. It closes the dialog and
 * the activity, stores 4 under "key" in the "MyPref" preferences, and then opens the URI held in
 * R.string.applink with an ACTION_VIEW intent.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

public class AppLinkClickListener3 implements View.OnClickListener {

    public final juvenilescelodorma activity;

    public AppLinkClickListener3(juvenilescelodorma activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        // finish() only marks the activity to close, so the same activity can still launch the
        // link below.
        activity.finish();
        activity.key=4;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
