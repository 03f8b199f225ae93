/*
 * Dismiss handler for the preventstaphinfection rating dialog that sets appState to 0, saves it
 * under "key" in "MyPref", then dismisses rateUsDialog and finishes the activity.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaphinfection;

public class InfectionDismissClickListener implements View.OnClickListener {
    public final preventstaphinfection infectionActivity;

    public InfectionDismissClickListener(preventstaphinfection infectionActivity) {
        this.infectionActivity = infectionActivity;
    }

    @Override
    public void onClick(View v) {
        // The field is set first and its value is then written, so the activity field and the
        // stored "key" hold the same 0.
        infectionActivity.appState = 0;
        infectionActivity.myPrefs = infectionActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor countEditor = infectionActivity.myPrefs.edit();
        countEditor.putInt("key", infectionActivity.appState);
        countEditor.apply();
        infectionActivity.rateUsDialog.dismiss();
        infectionActivity.finish();
    }
}
