/*
 * Handles the postpone choice in the symptoms screen's rating dialog. It stores 0 under key in
 * MyPref, where the rate and feedback buttons store 4, then closes the dialog and the screen.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;

public class SymptomsLaterClickListener implements View.OnClickListener {
    public final symptomsofstaph activity;

    public SymptomsLaterClickListener(symptomsofstaph activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsStage = 0;
        activity.rateUsPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.rateUsPrefs.edit();
        editor.putInt("key", activity.rateUsStage);
        editor.apply();
        // Closing follows the write here, the reverse of the other two buttons; finish() does not
        // stop the method in either order.
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
