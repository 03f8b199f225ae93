/*
 * Handles a tap on the chickenpox3 screen. It dismisses activity.action, finishes the screen,
 * saves 4 under "key" in "MyPref", and opens the link in R.string.applink with a view intent.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox3;

public class ChickenPox3AppLinkClickListener implements View.OnClickListener {
    public final chickenpox3 activity;

    public ChickenPox3AppLinkClickListener(chickenpox3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.action.dismiss();
        // finish() only schedules the close, so the preference write and startActivity below still
        // run.
        activity.finish();
        activity.aa = 4;
        activity.mprefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.mprefs.edit();
        preferencesEditor.putInt("key", activity.aa);
        preferencesEditor.apply();
        Uri myLink = Uri.parse(activity.getString(R.string.applink));
        Intent viewIntent = new Intent("android.intent.action.VIEW", myLink);
        activity.startActivity(viewIntent);
    }
}
