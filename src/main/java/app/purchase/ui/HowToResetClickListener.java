/*
 * A click handler that sets the Howtomakeorssolution backPressCount to 0, stores it under "key" in
 * "MyPref", and then dismisses the dialog and finishes the activity.
 */
package app.purchase.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

public class HowToResetClickListener implements View.OnClickListener {
    public final Howtomakeorssolution howToActivity;

    public HowToResetClickListener(Howtomakeorssolution howToActivity) {
        this.howToActivity = howToActivity;
    }

    @Override
    public void onClick(View view) {
        howToActivity.backPressCount=0;
        howToActivity.myPrefs= howToActivity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  howToActivity.myPrefs.edit();
        editor.putInt("key", howToActivity.backPressCount);
        // apply() updates the in-memory preferences before returning, so the value of 0 is visible
        // even though the activity finishes right after.
        editor.apply();
        howToActivity.dialog.dismiss();

        howToActivity.finish();
    }
}
