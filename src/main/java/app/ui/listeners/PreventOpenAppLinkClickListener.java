/*
 * Handles the app-link option of the Howtopreventbabiesfromtyphoidfever rating dialog. The dialog
 * and activity close, 4 is stored under "key" in "MyPref" through rateCount, and a VIEW intent
 * opens the URI from the applink string resource.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Howtopreventbabiesfromtyphoidfever;

public class PreventOpenAppLinkClickListener implements View.OnClickListener {
    public final Howtopreventbabiesfromtyphoidfever activity;

    public PreventOpenAppLinkClickListener(final Howtopreventbabiesfromtyphoidfever activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
        this.activity.rateCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = this.activity.myPrefs.edit();
        edit.putInt("key", this.activity.rateCount);
        edit.apply();
        // finish() above only schedules closing, so this launch still runs.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.applink))));
    }
}
