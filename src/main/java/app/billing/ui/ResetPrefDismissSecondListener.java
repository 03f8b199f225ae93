/*
 * Handles the dismiss button of a chickenpox2 activity's rate dialog: it sets key to 0, stores it
 * in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.chickenpox2;

public class ResetPrefDismissSecondListener implements View.OnClickListener {

    public final chickenpox2 activity;

    public ResetPrefDismissSecondListener(chickenpox2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.key = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // 0 is written here, while OpenAppLinkListener writes 4 to the same "key" entry.
        editor.putInt("key", activity.key);
        editor.apply();
        // The dialog closes only after the preference edit has been applied.
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
