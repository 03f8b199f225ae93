/*
 * Resets a CausesofGastroenteritis screen's rateStep to 0 and saves it under the int key "key" in
 * the private "MyPref" preferences, then dismisses the rating dialog and closes the screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.CausesofGastroenteritis;

public class GastroenteritisResetClickListener implements View.OnClickListener{
    public final CausesofGastroenteritis activity;
    public GastroenteritisResetClickListener(CausesofGastroenteritis activity1){
        activity=activity1;
    }
    @Override
    public void onClick(View view) {
        activity.rateStep=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStep);

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
