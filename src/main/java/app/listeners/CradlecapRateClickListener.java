/*
 * On tap, dismisses dialog2, finishes the Tipstopreventcradlecap activity, stores backPressCount 4
 * under key in MyPref, and opens the URI from the applink string with ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

public class CradlecapRateClickListener implements View.OnClickListener {

    public final Tipstopreventcradlecap activity;

    public CradlecapRateClickListener(Tipstopreventcradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {activity.dialog2.dismiss();
        // finish only requests the close; the preference write and link launch after it still run
        // in this call.
        activity.finish();
        // CradlecapResetClickListener writes 0 to this same key.
        activity.backPressCount =4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
