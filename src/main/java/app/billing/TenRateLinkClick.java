/*
 * Dismisses TenActivity's ratedialog, finishes the activity, stores 4 as back_count under "key" in
 * MyPref, then opens the applink string resource as a URL with ACTION_VIEW.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.TenActivity;

public class TenRateLinkClick implements View.OnClickListener {
    public final TenActivity activity;

    public TenRateLinkClick(TenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ratedialog.dismiss();
        activity.finish();
        activity.back_count = 4;
        activity.myPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPreferences.edit();
        // TenResetClick writes 0 to this same key and file, so whichever click runs last decides
        // the stored value.
        editor.putInt("key", activity.back_count);
        editor.apply();
        String url = activity.getString(R.string.applink);
        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system choose the app for the parsed URI, with no chooser.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);

    }
}
