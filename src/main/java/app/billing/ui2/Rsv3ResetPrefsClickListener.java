/*
 * Resets rateUsCount to 0, saves it under "key" in MyPref, then closes the dialog and the rsv3
 * activity.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv3;

public class Rsv3ResetPrefsClickListener implements View.OnClickListener {

    public final rsv3 activity;

    public Rsv3ResetPrefsClickListener(rsv3 activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // 0 replaces the 4 that the email and rate listeners store, and here the write comes
        // before dismiss and finish.
        activity.rateUsCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsCount);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
