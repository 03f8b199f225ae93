/*
 * Handles the rate choice in FirstActivity's rate dialog. It closes the dialog and the activity,
 * stores 4 under "key" in the private "MyPref" preferences, and then opens the URI from the
 * applink string resource with a VIEW intent.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.FirstActivity;

public class FirstRateClickListener implements View.OnClickListener {
    /**
     * The activity whose dialog, backPressCount and myPrefs fields this listener overwrites.
     */
    public final FirstActivity activity;

    public FirstRateClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateUsDialog.dismiss();
        this.activity.finish();
        this.activity.backPressCount = 4;
        // Mode 0 is MODE_PRIVATE; the handle is stored back into the activity's myPrefs field.
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor1 = this.activity.myPrefs.edit();
        prefsEditor1.putInt("key", this.activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the link opens without waiting for storage.
        prefsEditor1.apply();
        Intent goMarket = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.applink)));
        this.activity.startActivity(goMarket);
    }

}
