/*
 * Handles the store choice of the risk factor screen's dialog. It dismisses alert, finishes the
 * activity, stores 4 as count under "key" in "MyPref", and opens the R.string.applink URI with
 * ACTION_VIEW. finish() comes first, but the method runs to the end, so the link still opens.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.riskfactor;

public class RiskFactorStoreListener implements View.OnClickListener {
    public final riskfactor screen;

    public RiskFactorStoreListener(riskfactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.alert.dismiss();
        screen.finish();
        screen.count = 4;
        screen.countPrefs = screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = screen.countPrefs.edit();
        prefsEditor.putInt("key", screen.count);
        prefsEditor.apply();
        Uri uri = Uri.parse(screen.getString(R.string.applink));
        Intent appLink = new Intent(Intent.ACTION_VIEW, uri);
        screen.startActivity(appLink);
    }
}
