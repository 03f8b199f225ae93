/*
 * On click, resets the Myth_and_facts activity's backPressCount to 0 and saves it under "key" in
 * "MyPref". It then dismisses rateDialog and finishes the activity. The link and email listeners
 * store 4 instead.
 */
package app.billing.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChickenPox.Myth_and_facts;

public class ResetPrefClickListener implements View.OnClickListener {
    public final Myth_and_facts activity;

    public ResetPrefClickListener(Myth_and_facts activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // The count is saved before the dialog and activity close.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
