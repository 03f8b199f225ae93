/*
 * Handles the link choice in the pnemonia6 screen's rateDialog. It dismisses the dialog, finishes
 * the screen, saves backCount 4 under "key" in MyPref, and opens the applink string resource as a
 * URI with ACTION_VIEW.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.pnemonia6;

public class OpenAppLinkClickListener implements View.OnClickListener {

    public final pnemonia6 activity;

    public OpenAppLinkClickListener(pnemonia6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The feedback listener for this screen also writes 4 to this slot, and
        // ResetPrefAltClickListener writes 0.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        // apply() queues the write, so it is recorded before the screen closes and the link opens.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        activity.startActivity(goToMarket);
    }
}
