/*
 * Dismisses the Prevention rate dialog, finishes the activity, writes 4 under "key" in "MyPref",
 * and opens the URI from the applink string resource with a VIEW intent.
 */
package app.dialog.action;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Prevention;

public class PreventionAppLinkListener implements View.OnClickListener {

    private final Prevention activity;

    public PreventionAppLinkListener(Prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // clickCount is set to 4 before saving, so the field and the "key" preference hold the
        // same value; apply() writes without blocking.
        activity.clickCount = 4;
        activity.appPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor34 = activity.appPrefs.edit();
        editor34.putInt("key", activity.clickCount);
        editor34.apply();
        // The target comes from R.string.applink, and it opens after finish() has been called on
        // the activity.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent j = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(j);
    }
}
