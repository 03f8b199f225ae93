/*
 * Click handler that closes the asthma3 rating dialog, finishes the activity and stores a
 * backPressCount of 0 under "key" in the private "MyPref" preferences.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma3;

public class DismissDialogListener  implements View.OnClickListener  {
    public final asthma3 activity;

    public DismissDialogListener(asthma3 activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 0;
        // apply() hands the write to the background, so the finishing activity does not wait on
        // disk.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
    }
}
