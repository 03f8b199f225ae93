/*
 * Handles the rate button in ThreeActivity's dialog. It dismisses rateDialog, finishes the
 * activity, saves 4 under "key" in "MyPref", and opens the applink string resource with an
 * ACTION_VIEW intent.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.ThreeActivity;

public class ThreeActivityRateListener implements View.OnClickListener {
    public final ThreeActivity activity;

    public ThreeActivityRateListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is the same value ThreeActivityEmailListener writes, so either answer leaves the
        // shared counter in one state.
        activity.backCount = 4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.myPref.edit();
        prefsEd.putInt("key", activity.backCount);
        prefsEd.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
