/*
 * Handles the positive choice on the juveniledarmeto rating dialog. It closes the dialog and the
 * screen, stores backCount 4 under "key" in the private "MyPref" preferences, and opens the
 * applink string resource with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;

public class JuvenileAppLinkListener implements View.OnClickListener {
    public final juveniledarmeto activity;

    public JuvenileAppLinkListener(juveniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // This writes the same file and key as the other rating listeners, so the last one to run
        // sets the stored value.
        activity.backCount = 4;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor2 = activity.ratePrefs.edit();
        editor2.putInt("key", activity.backCount);
        editor2.apply();
        //open link
        final Uri uri = Uri.parse(activity.getString(R.string.applink));

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No ActivityNotFoundException is caught here, unlike the email listeners, so it would
        // leave onClick if no app can view the link.
        activity.startActivity(intent);
    }
}
