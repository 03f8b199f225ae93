/*
 * Handles the rate button in Howtoknowwhenyouneestetnusshot's dialog. It dismisses the dialog,
 * finishes the activity, saves 4 under "key" in the private "MyPref" preferences, then opens the
 * applink string resource with ACTION_VIEW.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.Howtoknowwhenyouneestetnusshot;

public class HowToKnowRateListener implements View.OnClickListener {
    public final Howtoknowwhenyouneestetnusshot activity;

    public HowToKnowRateListener(Howtoknowwhenyouneestetnusshot activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        activity.finish();
        // Storing 4 matches what the other rate and email listeners write, so every answer leaves
        // the shared counter at the same value.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.myPrefs.edit();
        prefsEd.putInt("key", activity.backPressCount);
        prefsEd.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
