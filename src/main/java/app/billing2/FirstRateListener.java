/*
 * Handles the rate choice of FirstActivity's rating dialog: it closes the dialog and activity,
 * stores 4 as rateCount under "key" in "MyPref" (the entry FirstDismissListener resets to 0), and
 * opens the R.string.applink address with ACTION_VIEW.
 */
package app.billing2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ColdCough.FirstActivity;

public class FirstRateListener implements View.OnClickListener {
    public final FirstActivity activity;

    public FirstRateListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateCount);
        // apply() queues the disk write in the background, so the click returns without waiting on
        // storage.
        prefsEditor.apply();
        Uri webAddress = Uri.parse(activity.getString(R.string.applink));
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, webAddress);
        activity.startActivity(gotoPlayStore);
    }
}
