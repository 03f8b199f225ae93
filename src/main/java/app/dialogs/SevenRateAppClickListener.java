/*
 * Handles the rate button on SevenActivity's alert: closes the alert and activity, saves 4 as
 * pressCount under "key" in "MyPref", then views the link from the applink string resource.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.SevenActivity;

public class SevenRateAppClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenRateAppClickListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        // Calling finish() first does not stop the method; the save and the link launch below
        // still run.
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.pressCount);
        edit.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);

    }
}
