/*
 * Handles the reset click in the Important_points dialog. It sets backPressCount to 0, stores that
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.diet.listeners5;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Important_points;

public class ImportantResetClickListener implements View.OnClickListener {
    public final Important_points activity;

    public ImportantResetClickListener(Important_points activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        // This is the same "key" that the rate and email listeners set to 4; writing 0 here
        // reverses that.
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
