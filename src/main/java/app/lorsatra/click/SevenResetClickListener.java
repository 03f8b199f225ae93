/*
 * Resets SevenActivity's pressCount to 0, saves it under "key" in "MyPref", and then closes the
 * dialog and the activity. It opens no other screen.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.SevenActivity;

public class SevenResetClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenResetClickListener(SevenActivity sevenActivity) {
        this.activity = sevenActivity;
    }

    @Override
    public void onClick(View v) {
        // 0 replaces the 4 that the rate and email listeners store in the same slot.
        this.activity.pressCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = this.activity.myPrefs.edit();
        prefsEditor.putInt("key", this.activity.pressCount);
        // apply() puts the value in memory before the activity finishes; the disk write follows in
        // the background.
        prefsEditor.apply();
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }

}
