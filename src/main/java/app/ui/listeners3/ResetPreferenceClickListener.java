/*
 * Stores 0 under "key" in MyPref, then dismisses appdialog1 and finishes the screen; the rate and
 * feedback listeners write 4 to the same key instead.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;

public class ResetPreferenceClickListener implements View.OnClickListener {
    public final Generaltipsforstoringfoods activity;

    public ResetPreferenceClickListener(Generaltipsforstoringfoods activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.keys = 0;
        activity.MyPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.MyPref.edit();
        edit.putInt("key", activity.keys);
        // The write is queued before the dialog and screen close, so the 0 is recorded even though
        // the activity is finishing.
        edit.apply();
        activity.appdialog1.dismiss();
        activity.finish();
    }
}
