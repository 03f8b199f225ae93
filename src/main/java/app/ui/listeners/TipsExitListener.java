/*
 * Handles the exit choice in the dialog of the tipstopreventgastroenteritis screen. It stores 0
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

public class TipsExitListener implements View.OnClickListener {
    public final tipstopreventgastroenteritis tipsActivity;

    public TipsExitListener(tipstopreventgastroenteritis activity) {
        tipsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        tipsActivity.back_pressed_count = 0;
        tipsActivity.myPrefs = tipsActivity.getSharedPreferences("MyPref", (tipsActivity.MODE_PRIVATE));

        SharedPreferences.Editor editor = tipsActivity.myPrefs.edit();
        editor.putInt("key", tipsActivity.back_pressed_count);
        // The preference write is issued before the dialog is dismissed and the activity finishes.
        editor.apply();
        tipsActivity.dialog.dismiss();
        tipsActivity.finish();
    }
}
