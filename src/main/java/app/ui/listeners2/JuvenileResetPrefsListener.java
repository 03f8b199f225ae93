/*
 * Handles a rate-dialog click on a juvenilescelodorma screen. It sets key to 0, writes it under
 * "key" in "MyPref", and then dismisses the dialog and finishes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

public class JuvenileResetPrefsListener implements View.OnClickListener{
    public final juvenilescelodorma activity;

    public JuvenileResetPrefsListener(juvenilescelodorma activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // 0 here and 4 in AppLinkClickListener3 go to the same "key", so the stored value shows
        // which of the two listeners ran last.
        activity.key=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPrefs.edit();
        editor.putInt("key",activity.key);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
