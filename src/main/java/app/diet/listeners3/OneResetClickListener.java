/*
 * Handles the reset button of OneActivity's rating dialog by writing 0 under key in MyPref, then
 * closing the dialog and the screen.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.OneActivity;

/*resets key to 0 and closes the screen when the reset button is clicked*/

public class OneResetClickListener implements View.OnClickListener {
    public final OneActivity activity;

    public OneResetClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The write happens before dismiss and finish here; apply updates memory at once and saves
        // to disk in the background.
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
