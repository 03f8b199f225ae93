/*
 * Click handler that resets the rating counter. It sets activity.key to 0, writes that 0 under
 * "key" in MyPref, then dismisses dialog1 and finishes the causes activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.causes;

public class CausesResetListener implements View.OnClickListener {

    public final causes activity;

    public CausesResetListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.key = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        editor.apply();
        // Here the preference is saved before the dialog is dismissed. No other screen is opened.
        activity.dialog1.dismiss();
        activity.finish();
    }
}
