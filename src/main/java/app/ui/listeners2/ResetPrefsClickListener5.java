/*
 * Handles a rate-dialog click on a causesofmixedconnectivetissue screen. It resets backPressCount
 * to 0, saves it under "key" in "MyPref", and then dismisses the dialog and finishes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofmixedconnectivetissue;

public class ResetPrefsClickListener5 implements View.OnClickListener{

    public final causesofmixedconnectivetissue activity;

    public ResetPrefsClickListener5(causesofmixedconnectivetissue activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The preferences are fetched into activity.myPrefs before editing, so the write does not
        // depend on that field having been set earlier.
        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPrefs.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
