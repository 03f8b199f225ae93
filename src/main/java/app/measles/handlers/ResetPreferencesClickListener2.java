/*
 * Resets the tipstopreventbaby dialog counter: backPressCount becomes 0 and is saved under "key"
 * in "MyPref", then the dialog and the activity are closed. The 0 replaces the 4 that
 * RateAppClickListener and FeedbackEmailClickListener store.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.tipstopreventbaby;

public class ResetPreferencesClickListener2 implements View.OnClickListener {

    public final tipstopreventbaby activity;

    public ResetPreferencesClickListener2(tipstopreventbaby activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
