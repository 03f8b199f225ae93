/*
 * Click handler for the rating dialog of the causes screen. It closes dialog1 and the activity,
 * stores 4 under "key" in the MyPref preferences, then opens the URI held in the applink string
 * resource with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.causes;

public class CausesAppLinkListener implements View.OnClickListener {

    public final causes activity;

    public CausesAppLinkListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog1.dismiss();
        // finish() only schedules the close, so the activity can still be used below to write
        // preferences and start the intent.
        activity.finish();
        // After this click, activity.key and the stored "key" both hold 4.
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
