/*
 * Click handler on the Whatispneumonia rate dialog that writes 0 under "key" in "MyPref", then
 * dismisses the dialog and finishes the screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatispneumonia;

public class ResetAndClosePneumoniaListener implements View.OnClickListener {

    public final Whatispneumonia activity;

    public ResetAndClosePneumoniaListener(Whatispneumonia whatispneumonia) {
        activity = whatispneumonia;
    }

    @Override
    public void onClick(View v) {
        // 0 here versus 4 in RateAppPneumoniaListener: both write the same key, so the last button
        // pressed decides the stored value.
        activity.countBackButtonClicked = 0;
        activity.myPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =activity.myPreferences.edit();
        editor.putInt("key",  activity.countBackButtonClicked);
        editor.apply();
        // The preference is saved before the dialog closes and the screen finishes.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
