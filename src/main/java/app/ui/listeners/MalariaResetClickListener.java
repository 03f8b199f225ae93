/*
 * Declines rating on the malaria screen. It writes 0 under "key" in "MyPref", mirrors it in
 * backPressCount, then closes the dialog and finishes the activity without opening anything.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatismalaria;

public class MalariaResetClickListener implements View.OnClickListener {
    public final Whatismalaria activity;

    public MalariaResetClickListener(Whatismalaria activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 here, against 4 from the rate listener, in the same preference slot.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
