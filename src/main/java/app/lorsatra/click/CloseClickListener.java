/*
 * Close handler for SecondActivity's dialog. It sets pageStep to 0, saves it under "key" in
 * "MyPref" with apply(), then dismisses activity.rateDialog and finishes the activity.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.SecondActivity;

public class CloseClickListener implements View.OnClickListener {

    private final SecondActivity activity;

    public CloseClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Storing 0 here rather than the 4 that AllinkClickListener stores is the only difference
        // in what the two handlers save.
        activity.pageStep = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pageStep);
        editor.apply();

        activity.rateDialog.dismiss();
        activity.finish();

    }
}
