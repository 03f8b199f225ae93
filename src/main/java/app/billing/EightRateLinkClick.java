/*
 * Dismisses EightActivity's levelDialog, finishes the activity and stores 4 under "key" in MyPref,
 * just as EightMailClick does. It then opens the URL held in the applink string resource with
 * ACTION_VIEW.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

public class EightRateLinkClick implements View.OnClickListener {
    public final EightActivity activity;

    public EightRateLinkClick(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.levelDialog.dismiss();
        activity.finish();
        activity.launchCount = 4;
        activity.prefs4 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs4.edit();
        editor.putInt("key", activity.launchCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is stored even though the activity is already finishing.
        editor.apply();
        String url = activity.getString(R.string.applink);
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);

    }
}
