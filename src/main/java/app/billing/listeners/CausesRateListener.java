/*
 * Handles the rate button on the causes screen's dialog. It dismisses the dialog and finishes the
 * activity, then stores a clickCount of 4 under "key" in the private "MyPref" preferences. Last,
 * it opens the URI from the applink string resource with ACTION_VIEW.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.causes;

public class CausesRateListener implements View.OnClickListener {
    public final causes activity;

    public CausesRateListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The 4 goes into the same "key" entry that CausesResetListener sets to 0.
        activity.clickCount =4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.clickCount);
        edit.apply();
        Uri appUri = Uri.parse(activity.getString(R.string.applink));
        Intent goToPlaystore = new Intent(Intent.ACTION_VIEW, appUri);

        activity.startActivity(goToPlaystore);
    }
}
