/*
 * Click handler for the dialog held in pnemonia4's rateDialog. It resets the stored press counter
 * to 0 under "key" in MyPref, then dismisses the dialog and closes the screen.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Pnemonia.pnemonia4;

public class DismissClickListener implements View.OnClickListener {

    public DismissClickListener(pnemonia4 activity){
        this.activity =activity;
    }

    public final pnemonia4 activity;

    @Override
    public void onClick(View view) {
        activity.pressCount=0;
        // Reopening MyPref here means the write does not depend on myPrefs having been set
        // earlier.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
