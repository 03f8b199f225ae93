/*
 * Handles the other click in the Factsabouttetanus activity's rateUsDialog: it resets
 * backPressCount to 0, saves that under "key" in MyPref, then closes the dialog and the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.Factsabouttetanus;

public class FactsResetPrefsListener implements View.OnClickListener {
    public final Factsabouttetanus activity;

    public FactsResetPrefsListener(Factsabouttetanus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so finish() below does not wait for the write.
        editor.apply();
        activity.rateUsDialog.dismiss();

        activity.finish();
    }
}
