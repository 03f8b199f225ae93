/*
 * Handles the rate choice of the rating dialog: it dismisses rateDialog, finishes the activity,
 * stores backCount 4 under "key" in "MyPref" and opens the R.string.applink URL with ACTION_VIEW.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;

public class FoodRateClickListener implements  View.OnClickListener{
    public final Food_to_feed_and_avoid activity;

    public FoodRateClickListener(Food_to_feed_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String key = "key";

        SharedPreferences.Editor editRateRequest = activity.myPrefs.edit();
        editRateRequest.putInt(key,activity.backCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the closing activity does not wait on it.
        editRateRequest.apply();

        String url = activity.getString(R.string.applink);
        Intent marketlink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(marketlink);
    }
}
