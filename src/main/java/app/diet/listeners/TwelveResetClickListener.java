/*
 * Handles the reset choice of TwelveActivity's alert dialog. It sets pressCount to 0 and stores it
 * under "key" in "MyPref", the entry the rate and feedback listeners set to 4. Then it closes the
 * dialog and the activity.
 */
package app.diet.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.TwelveActivity;

public class TwelveResetClickListener implements View.OnClickListener {
    public final TwelveActivity activity;

    public TwelveResetClickListener(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pressCount = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.pressCount);
        editor.apply();
        // The value is saved before the dialog and activity close.
        this.activity.alert.dismiss();
        this.activity.finish();
    }
}
