/*
 * Handles the dismiss button of alertDialog1 in a chickenpox1 activity. It resets backPress to 0,
 * writes that to "key" in "MyPref", and then closes both the dialog and the activity.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

public class ResetPrefDismissListener implements View.OnClickListener {

    public final chickenpox1 activity;

    public ResetPrefDismissListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPress = 0;
        activity.mSharedPreference = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mSharedPreference.edit();
        // Writes 0 where EmailFeedbackListener writes 4, so the stored key shows which button
        // ended the dialog.
        editor.putInt("key", activity.backPress);
        editor.apply();
        // The preference write comes first, before the dialog closes and finish() runs.
        activity.alertDialog1.dismiss();
        activity.finish();
    }
}
