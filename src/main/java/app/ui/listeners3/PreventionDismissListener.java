/*
 * Handles the dismiss button of the rating dialog on a prevention screen. It resets backPressCount
 * to 0 and writes it under "key" in "MyPref" with apply(), then closes the dialog and finishes the
 * activity.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.prevention;

public class PreventionDismissListener implements View.OnClickListener {

    public final prevention activity;

    public PreventionDismissListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPref.edit();
        editor.putInt("key",  activity.backPressCount);
        editor.apply();
        // The count is stored before the dialog closes, while the other two dialog buttons close
        // the dialog first.
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
