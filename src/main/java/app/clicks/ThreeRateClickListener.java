/*
 * Handles the rate button of ThreeActivity's rate dialog. It closes the dialog, finishes the
 * activity, stores backPressCount 4 under "key" in "MyPref", and opens the link held in
 * R.string.applink with ACTION_VIEW.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.ThreeActivity;

public class ThreeRateClickListener implements View.OnClickListener {
    public final ThreeActivity activity;

    public ThreeRateClickListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ///////////Play store Rating///////////////////////
        activity.rateDialog.dismiss();
        // finish() only schedules the close, so the preference write and startActivity below still
        // run.
        activity.finish();
        activity.backPressCount = 4;

        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();

        // 4 is written here, while the dismiss button writes 0 under the same key.
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        String link = activity.getString(R.string.applink);
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);


    }
}
