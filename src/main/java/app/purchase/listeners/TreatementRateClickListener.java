/*
 * Handles the rate button of the treatement screen's dialog: it closes rateDialog and the screen,
 * saves a backCount of 4 under "key" in "MyPref", and opens the app link string with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.treatement;

public class TreatementRateClickListener implements View.OnClickListener {
    public final treatement activity;

    public TreatementRateClickListener(treatement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        // apply() saves without blocking the click. The email button stores the same 4 under this
        // key, and the reset button stores 0.
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        activity.startActivity(intent);

    }
}
