/*
 * Closes TwoActivity from its rateUs dialog after resetting menuKey to 0 and saving it under "key"
 * in the private MyPref preferences.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.TwoActivity;

public class TwoExitClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoExitClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuKey = 0;
        // menuPref is fetched again instead of reused, so this handler does not depend on it
        // having been set earlier.
        activity.menuPref = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPref.edit();
        editor.putInt("key", activity.menuKey);
        editor.apply();
        activity.rateUs.dismiss();
        activity.finish();
    }
}
