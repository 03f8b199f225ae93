/*
 * On click, stores 0 under "key" in the private "MyPref" preferences, overwriting the 4 that
 * FifthAppLinkListener and FifthMailListener write, then dismisses FifthActivity's rating dialog
 * and finishes the activity without opening another app.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.FifthActivity;

public class FifthResetListener implements View.OnClickListener {
    public final FifthActivity activity;

    public FifthResetListener(FifthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
