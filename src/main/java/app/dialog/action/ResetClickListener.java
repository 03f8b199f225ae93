/*
 * Stores 0 as the rate count under key in MyPref, then dismisses the rating dialog and finishes
 * the Differenrtypeofeatingdisorders activity.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.Differenrtypeofeatingdisorders;

public class ResetClickListener implements View.OnClickListener {
    public final Differenrtypeofeatingdisorders activity;

    public ResetClickListener(Differenrtypeofeatingdisorders activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateCount=0;
        // Mode 0 is private mode. The preferences object is also kept on the activity's mainPrefs
        // field.
        activity.mainPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor myEdit= activity.mainPrefs.edit();
        myEdit.putInt("key", activity.rateCount);
        myEdit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
