/*
 * Rating-dialog handler on the complication screen that sets backPressCount back to 0, persists it
 * under "key" in "MyPref", then dismisses the dialog and finishes the screen.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.complication;

public class ComplicationResetClickListener implements View.OnClickListener {
    public final complication complicationActivity;

    public ComplicationResetClickListener(complication complicationActivity) {
        this.complicationActivity = complicationActivity;
    }

    @Override
    public void onClick(View view) {
        complicationActivity.backPressCount = 0;
        // myPrefs is reassigned to the "MyPref" file before the write, so the zero lands there
        // whatever the field held before.
        complicationActivity.myPrefs = complicationActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = complicationActivity.myPrefs.edit();
        editor.putInt("key", complicationActivity.backPressCount);
        editor.apply();
        // Here the dismiss and finish come after the write. The stored value is the same either
        // way.
        complicationActivity.rateUsDialog.dismiss();
        complicationActivity.finish();
    }

}
