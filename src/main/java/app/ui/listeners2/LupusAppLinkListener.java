/*
 * Handles a tap in the causesofjuvinilelupus rating dialog. It closes the dialog and the activity,
 * stores 4 under "key" in the "MyPref" preferences, and opens the URI from the applink string
 * resource with a VIEW intent.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;

/**
 * LupusAppLinkListener.java
 * Click listener that closes the rating dialog and opens the app link.
 */
public class LupusAppLinkListener implements View.OnClickListener {
    private final causesofjuvinilelupus activity;

    public LupusAppLinkListener(causesofjuvinilelupus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 matches the value the e-mail listeners store; the reset listeners store 0.
        activity.backPressCount = 4;
        // Reloads "MyPref" into myPrefs so the edit below targets that store.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory store at once and writes to disk in the background, so the
        // click handler does not wait.
        editor.apply();
        // The target comes from a string resource, so changing it needs no code change.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent LinkIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(LinkIntent);
    }
}
