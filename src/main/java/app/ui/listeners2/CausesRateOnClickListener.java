/*
 * Handles the rate button of a dialog on the causesofjia screen. It closes the dialog and the
 * screen, records 4 under "key" in the "MyPref" preferences, and then opens the R.string.applink
 * address with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjia;

public class CausesRateOnClickListener implements View.OnClickListener {
    public final causesofjia activity;

    public CausesRateOnClickListener(causesofjia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateUsDialog.dismiss();
        // finish only marks the activity to close, so the preference write and the startActivity
        // call below still run on it.
        activity.finish();
        // The feedback listeners store the same 4, and the reset listeners store 0 under this name
        // and key.
        activity.backPressCount = 4;
        activity.prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pEditor = activity.prefs.edit();
        //write the value to the shared preferences
        pEditor.putInt("key", activity.backPressCount);
        //apply
        pEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent rateListener = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(rateListener);
    }
}
