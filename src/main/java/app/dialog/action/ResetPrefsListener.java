/*
 * Writes 0 under "key" in "MyPref" for the AnorexiaNervosa activity, then dismisses rateDialog and
 * finishes the activity.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;

public class ResetPrefsListener implements View.OnClickListener {

    private final AnorexiaNervosa activity;

    public ResetPrefsListener(AnorexiaNervosa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // tapCount becomes 0, unlike the value 4 stored by the link and mail handlers, and is
        // saved before the dialog closes.
        activity.tapCount = 0;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor24 = activity.menuPrefs.edit();
        editor24.putInt("key", activity.tapCount);
        editor24.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
