/*
 * Click handler that resets the rating counter of the symptoms screen. It sets pressCount to 0,
 * writes that 0 under "key" in MyPref, then dismisses rateUsDialog and finishes the activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.symptoms;

public class SymptomsResetListener implements View.OnClickListener {

    public final symptoms activity;

    public SymptomsResetListener(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pressCount = 0;
        activity.myPreferences = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPreferences.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        // Here the preference is saved before the dialog is dismissed. No other screen is opened,
        // unlike the link and email handlers.
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
