/*
 * Handles a click on the rsv5 rating dialog by storing 0 under "key" in the MyPref preferences and
 * then dismissing the dialog and finishing the screen.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv5;

public class ResetPreferenceClickListener implements View.OnClickListener {

    public final rsv5 activity;

    public ResetPreferenceClickListener(rsv5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is the reset value, against the 4 stored or set by the link and email listeners.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
