/*
 * Resets the Howtopreventfever counter. It writes 0 under "key" in "MyPref", the same entry
 * HowToPreventRateAppClickListener sets to 4, and then closes the dialog and the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Howtopreventfever;

public class HowToPreventResetClickListener implements View.OnClickListener {
    public final Howtopreventfever activity;

    public HowToPreventResetClickListener(Howtopreventfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field and the stored value are both set to 0, so they agree before the activity
        // finishes.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
