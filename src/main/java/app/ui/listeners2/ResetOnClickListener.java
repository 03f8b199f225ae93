/*
 * Handles the reset button of the childhoodarthritis dialog. It sets clickCount to 0, writes that
 * 0 under "key" in "MyPref", and then dismisses the dialog and finishes the screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.childhoodarthritis;

public class ResetOnClickListener implements View.OnClickListener {
    public final childhoodarthritis activity;

    public ResetOnClickListener(childhoodarthritis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 0 overwrites any 4 stored by ChildhoodFeedbackOnClickListener, which uses the same
        // preferences name and key.
        activity.clickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor libratyEditor = activity.myPrefs.edit();
        //write the value to the shared preferences
        libratyEditor.putInt("key", activity.clickCount);
        //apply
        libratyEditor.apply();
        // The dialog is dismissed only after the write has been applied.
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
