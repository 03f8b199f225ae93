/*
 * Handles the rating-dialog tap that sends the user to the app link: it closes the dialog and the
 * Food_for_upset_stomach activity, stores rate stage 4 under "key" in the "MyPref" preferences,
 * and opens the R.string.applink URI with ACTION_VIEW.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;

public class FoodAppLinkClickListener implements View.OnClickListener {
    public final Food_for_upset_stomach activity;

    public FoodAppLinkClickListener(Food_for_upset_stomach activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only asks the activity to close, so the lines below still run in this same
        // call: the stage is saved and the link is opened.
        activity.finish();
        activity.rateStage = 4;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.ratePrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        final Uri uri = Uri.parse(activity.getString(R.string.applink));
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
