/*
 * Click handler for the rating dialog of the symptoms screen. It closes rateUsDialog and the
 * activity, stores 4 under "key" in the MyPref preferences, then opens the URI held in the applink
 * string resource with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.symptoms;

public class SymptomsAppLinkListener implements View.OnClickListener {

    public final symptoms activity;

    public SymptomsAppLinkListener(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        // finish() only schedules the close, so the activity can still be used below to write
        // preferences and start the intent.
        activity.finish();
        // After this click, pressCount and the stored "key" both hold 4. The reset handler writes
        // 0 to the same key.
        activity.pressCount = 4;
        activity.myPreferences = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPreferences.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
