/*
 * On tap, sets rateCount to 0 and saves it under "key" in MyPref, then dismisses the rate dialog
 * and finishes the screen. FeedbackEmailClickListener passes 4 for the same key of this activity
 * class.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Howtopreventbabiesfromtyphoidfever;

public class TyphoidPreventResetClickListener implements View.OnClickListener {
    public final Howtopreventbabiesfromtyphoidfever activity;

    public TyphoidPreventResetClickListener(Howtopreventbabiesfromtyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
