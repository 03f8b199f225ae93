/*
 * Resets the rating counter of an EightActivity to 0, persists it under "key" in the private
 * "MyPref" preferences, then closes the dialog and the activity.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.EightActivity;

public class ResetPrefsClickListener implements View.OnClickListener {

    public final EightActivity activity;

    public ResetPrefsClickListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1=activity.myPrefs.edit();
        editor1.putInt("key", activity.rateCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor1.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
