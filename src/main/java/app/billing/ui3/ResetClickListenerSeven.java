/*
 * Handles the remaining rating-dialog choice on an ActivityConsSeven screen. The click stores 0
 * under "key" in the private "MyPref" file and then closes the dialog and the screen.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;

public class ResetClickListenerSeven implements View.OnClickListener {
    public final ActivityConsSeven activity;

    public ResetClickListenerSeven(ActivityConsSeven activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 replaces the 4 that the link and email listeners store under the same key.
        activity.backCount = 0;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backCount); // Storing integer
        editor.apply();
        // Here the write comes before the dialog is dismissed, and nothing is started after
        // finish.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
