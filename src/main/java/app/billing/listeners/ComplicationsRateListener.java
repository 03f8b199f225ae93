/*
 * Handles the positive button of the complications rate dialog. It closes the dialog, finishes the
 * activity, saves 4 under "key" in "MyPref" and opens the link stored in R.string.applink with
 * ACTION_VIEW.
 */
package app.billing.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.complications;

public class ComplicationsRateListener implements View.OnClickListener {
    private final complications activity;

    public ComplicationsRateListener(complications activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        // Fetching "MyPref" again before editing makes the write land there, independent of what
        // activity.myPrefs held.
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The target comes from a string resource, so changing the link needs no code change.
        Uri intentUri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
        activity.startActivity(intent);
    }
}
