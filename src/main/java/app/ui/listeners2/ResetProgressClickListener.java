/*
 * Resets the stored counter: sets backPressCount to 0, writes it under "key" in "MyPref", then
 * dismisses the rating dialog and finishes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuviniledarmeto;

public class ResetProgressClickListener implements View.OnClickListener {
    public final symptomsofjuviniledarmeto activity;

    public ResetProgressClickListener(symptomsofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        // This is the key that EmailFeedbackSecondaryClickListener sets to 4 for this activity, so
        // a tap here sets it back to 0.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
