/*
 * Handles the dismiss choice of a whentocallthedoctor rating dialog. It resets backCount to 0,
 * saves that under "key" in MyPref, then closes the dialog and the screen.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Measels.whentocallthedoctor;

public class ResetStateClickListenerToCall implements View.OnClickListener {
    public final whentocallthedoctor activity;

    public ResetStateClickListenerToCall(whentocallthedoctor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Storing 0 here, where the link handler stores 4, is what sets this choice apart from
        // that one in MyPref.
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        // The dialog is dismissed before finish() so it is not left attached to a closing screen.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
