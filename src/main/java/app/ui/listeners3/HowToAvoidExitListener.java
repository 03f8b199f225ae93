/*
 * Closes howtoavoid's dialog and the activity after saving a backPressCount of 0 under "key" in
 * the private "MyPref" preferences.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.howtoavoid;

public class HowToAvoidExitListener implements View.OnClickListener {
    public final howtoavoid activity;

    public HowToAvoidExitListener(howtoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count is saved before dismiss and finish, so the stored value is reset even though
        // the screen closes right after.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
