/*
 * Resets clickCount to 0 in the activity and under "key" in the "MyPref" preferences, then closes
 * the rating dialog and the activity.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.NineActivity;

public class NineResetListener implements View.OnClickListener {

    public final NineActivity activity;

    public NineResetListener(NineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.clickCount);
        // Queued before dismiss() and finish(), so the zero is saved even though the activity
        // closes right after.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
