/*
 * On click, it sets backPressCount to 0 and stores it under "key" in the "MyPref" preferences,
 * then dismisses the rate dialog and finishes the activity. FeedbackEmailListenerA stores 4 under
 * the same key for this activity type.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofjia;

public class ResetPrefsListenerA implements View.OnClickListener {
    public final causesofjia activity;
    public ResetPrefsListenerA(causesofjia activity) {

        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        activity. backPressCount = 0;
        // Fetching the preferences here means prefs is set even if nothing assigned it earlier.
        activity. prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity. prefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory value at once and saves it to disk in the background.
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
