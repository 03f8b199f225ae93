/*
 * Dismiss action for the malaria-prevention activity's rate-us dialog. It resets backPressCount to
 * 0, saves it under "key" in the private "MyPref" preferences, then closes the dialog and finishes
 * the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Tipstopreventbabiesfrommalaria;

public class MalariaDismissClickListener implements View.OnClickListener {
    public final Tipstopreventbabiesfrommalaria activity;

    public MalariaDismissClickListener(Tipstopreventbabiesfrommalaria activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount); // Storing integer
        // apply() writes in the background, so the finish() below does not wait for the disk.
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
