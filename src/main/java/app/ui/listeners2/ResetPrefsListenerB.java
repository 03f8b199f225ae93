/*
 * On click, it resets rateStep to 0 and stores it under "key" in the "MyPref" preferences, then
 * closes the rate dialog and the activity. FeedbackEmailListenerB stores 4 under that same key for
 * this activity type.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.jia;

public class ResetPrefsListenerB implements View.OnClickListener {
    public final jia activity;
    public ResetPrefsListenerB(jia activity) {

        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        activity. rateStep = 0;
        // mainPrefs is looked up again, so it is non-null here whatever it held before.
        activity. mainPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity. mainPrefs.edit();
        editor.putInt("key", activity.rateStep);
        // apply() changes the in-memory value immediately and writes it to disk asynchronously.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
