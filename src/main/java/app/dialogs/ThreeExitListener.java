/*
 * Sets visitCount to 0 on a ThreeActivity and stores it under "key" in private "MyPref", the same
 * key the One listeners use. It then dismisses the alert and finishes the activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;

public class ThreeExitListener implements View.OnClickListener {

    public final ThreeActivity activity;

    public ThreeExitListener(ThreeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.visitCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        // apply() queues the write without blocking, so finish() proceeds right away.
        editor.apply();
        activity.alert.dismiss();
        activity.finish();
    }
}
