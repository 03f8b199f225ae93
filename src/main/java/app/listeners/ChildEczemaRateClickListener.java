/*
 * Handles the rate button of the child-eczema screen's rating dialog. It closes the dialog and the
 * screen, saves backPressCount as 4 under "key" in "MyPref", and opens the address from
 * R.string.applink with ACTION_VIEW.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

public class ChildEczemaRateClickListener implements View.OnClickListener {
    public final tipstopreventchildeczema activity;

    public ChildEczemaRateClickListener(tipstopreventchildeczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The close button of this dialog writes 0 to the same key; this path writes 4.
        activity.backPressCount=4;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.appPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // finish() above only queues the close, so the activity can still start this intent.
        activity.startActivity(goToMarket);
    }
}
