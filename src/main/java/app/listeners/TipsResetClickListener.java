/*
 * Handles the reset button on the Tipstopreventdiaperrash screen's rate dialog. It sets rateStage
 * to 0 and saves that under "key" in "MyPref", where the rate and feedback listeners store 4. Then
 * it dismisses the dialog and finishes the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.Tipstopreventdiaperrash;

public class TipsResetClickListener implements View.OnClickListener {
    public final Tipstopreventdiaperrash activity;

    public TipsResetClickListener(Tipstopreventdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pre_editor = activity.myPrefs.edit();
        // apply() changes the stored value in memory at once and saves it to disk in the
        // background, so finishing right after does not lose it.
        pre_editor.putInt("key", activity.rateStage).apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
