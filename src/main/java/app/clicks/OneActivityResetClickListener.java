/*
 * Sets backPressCount to 0, saves it under key in MyPref, then closes rateUsDialog and finishes
 * the activity.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.OneActivity;

public class OneActivityResetClickListener implements View.OnClickListener {
    public final OneActivity activity;

    public OneActivityResetClickListener(OneActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Overwrites the 4 that the rate and feedback listeners store under the same key.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The write comes first, so the value is saved before the dialog and the activity close.
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
