/*
 * Click handler that closes the asthma7 rating dialog, finishes the activity and resets
 * pendingAction to 0, persisting that 0 under "key" in the private "MyPref" preferences.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma7;

public class ResetStateClickListener implements View.OnClickListener {

    public final asthma7 activity;

    public ResetStateClickListener(asthma7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 0 matches none of StateResponseHandlerAlt's branches (1 to 4), so a later consume result
        // changes no preference.
        activity.pendingAction = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pendingAction);
        editor.apply();

    }
}
