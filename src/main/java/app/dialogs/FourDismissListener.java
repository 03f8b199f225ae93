/*
 * On click, rateCount is reset to 0 and stored under "key" in the private "MyPref" preferences,
 * then rateDialog is dismissed and FourActivity finishes.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.FourActivity;

public class FourDismissListener implements View.OnClickListener {
    public final FourActivity activity;
    public FourDismissListener(FourActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.rateCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateCount);
        // apply saves in the background, so the write is queued before finish is called.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
