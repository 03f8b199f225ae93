/*
 * Handles the positive rate-us choice on Activityprevent: it closes the dialog and the activity,
 * stores 4 under "key" in MyPref, and opens the applink string resource with a VIEW intent.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activityprevent;

public class OpenPreventAppLinkListener implements View.OnClickListener {

    public final Activityprevent activity;

    public OpenPreventAppLinkListener(Activityprevent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // finish() was already called, yet the fields and preferences are still written and the
        // intent started, because teardown happens only after this handler returns.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.backPressCount);
        preferencesEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
