/*
 * Handles the rate click in the What_is_diarrhea rateDialog. It closes the dialog and finishes the
 * activity, saves rateUsStep 4 under "key" in "MyPref", then opens the applink string resource
 * with ACTION_VIEW.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.What_is_diarrhea;

public class RateAppClickListener implements View.OnClickListener {

    public final What_is_diarrhea activity;

    public RateAppClickListener(What_is_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // Stores the same step and key as EmailFeedbackClickListener2, so choosing rate or
        // feedback leaves the same stored state.
        activity.rateUsStep = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsStep);
        editor.apply();
        // Parses the applink resource into a Uri; ACTION_VIEW passes it to whichever app handles
        // that link.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
