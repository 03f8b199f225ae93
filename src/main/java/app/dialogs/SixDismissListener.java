/*
 * On click, backPressCount goes back to 0 and is written under "key" in the private "MyPref"
 * preferences before rateDialog closes and SixActivity finishes.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.SixActivity;

public class SixDismissListener implements View.OnClickListener {
    public final SixActivity activity;
    public SixDismissListener(SixActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply queues the write without blocking, so finish below is not held up by it.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
