/*
 * Handles the reset choice of SevenActivity's rateDialog. It sets backCount to 0 and stores it
 * under "key" in "MyPref", the entry the rate and feedback listeners set to 4. Then it closes the
 * dialog and the activity.
 */
package app.diet.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.SevenActivity;

public class SevenResetClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenResetClickListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.backCount = 0;
        this.activity.menuPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = this.activity.menuPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();
        // The value is saved before the dialog and activity close.
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
