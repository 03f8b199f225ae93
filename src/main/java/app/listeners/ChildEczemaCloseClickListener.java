/*
 * Handles the close button of the child-eczema screen's rating dialog. It resets backPressCount to
 * 0, saves it under "key" in the private "MyPref" file, then dismisses the dialog and finishes the
 * screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

public class ChildEczemaCloseClickListener implements View.OnClickListener {

    public final tipstopreventchildeczema activity;

    public ChildEczemaCloseClickListener(tipstopreventchildeczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
        // ChildEczemaRateClickListener stores 4 under this same key, so this key tells the two
        // buttons apart.
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
