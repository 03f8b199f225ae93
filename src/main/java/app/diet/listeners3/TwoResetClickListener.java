/*
 * Handles the reset button of TwoActivity's rating dialog by writing 0 under key in MyPref, then
 * closing the dialog and the screen.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.TwoActivity;

/*resets key to 0 and closes the screen when the reset button is clicked*/

public class TwoResetClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoResetClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writes 0 where the rate and email listeners write 4.
        activity.pres = 0;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.pres);
        editor.apply();
        // Unlike the rate listener, the dialog is closed only after the value has been saved.
        activity.alertDialog1.dismiss();
        activity.finish();
    }
}
