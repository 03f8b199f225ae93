/*
 * Handles a click on the rsv1 rating dialog by storing 0 under "key" in the MyPref preferences and
 * then dismissing the dialog and finishing the screen.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv1;

public class ResetPreferenceFromDialogListener implements View.OnClickListener {

    public final rsv1 activity;

    public ResetPreferenceFromDialogListener(rsv1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is the reset value, against the 4 the link listeners store; apply queues the write
        // before the dialog closes.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
