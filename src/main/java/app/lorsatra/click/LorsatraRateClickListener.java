/*
 * Handles the rate choice in Colicfoodtoavoid's rate dialog. It closes the dialog and activity,
 * saves rateStage 4 under "key" in the private "MyPref" preferences, and opens the applink string
 * resource with a VIEW intent.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

public class LorsatraRateClickListener implements View.OnClickListener {
    /**
     * The activity whose dialog, rateStage and myPrefs fields are overwritten here.
     */
    public final Colicfoodtoavoid activity;

    public LorsatraRateClickListener(Colicfoodtoavoid colicfoodtoavoid) {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateUsDialog.dismiss();
        this.activity.finish();
        this.activity.rateStage = 4;
        // Mode 0 is MODE_PRIVATE; the fresh handle replaces the activity's myPrefs field.
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor1 = this.activity.myPrefs.edit();
        prefsEditor1.putInt("key", this.activity.rateStage);
        // apply() puts the 4 into memory right away and writes to disk in the background.
        prefsEditor1.apply();
        Intent goMarket = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.applink)));
        this.activity.startActivity(goMarket);
    }

}
