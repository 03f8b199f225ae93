/*
 * On click, sets TwelveActivity's key to 0 and saves it under "key" in the private "MyPref"
 * preferences, overwriting the 4 that TwelveAppLinkListener writes, then dismisses the rating
 * dialog and finishes the activity.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.TwelveActivity;

public class TwelveResetListener implements View.OnClickListener {
    public final TwelveActivity activity;

    public TwelveResetListener(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.key = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
