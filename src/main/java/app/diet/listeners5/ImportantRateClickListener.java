/*
 * Handles the rate click in the Important_points dialog. It closes the dialog and finishes the
 * activity, saves 4 under "key" in "MyPref", then opens the applink string resource with
 * ACTION_VIEW.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Important_points;

public class ImportantRateClickListener implements View.OnClickListener{
    public final Important_points activity;

    public ImportantRateClickListener(Important_points activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        // This is the same value and key that ImportantEmailClickListener stores, so the rate and
        // email choices leave identical stored state.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The link comes from a string resource, so changing the target needs no code change here.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }
}
