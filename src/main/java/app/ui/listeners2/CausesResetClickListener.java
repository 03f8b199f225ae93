/*
 * Click handler on the causesofjuvinile dialog that resets the counter. It stores 0 under "key" in
 * "MyPref", then closes the dialog and the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinile;

public class CausesResetClickListener implements View.OnClickListener {
    public final causesofjuvinile activity;

    public CausesResetClickListener(causesofjuvinile causesofjuvinile) {
        this.activity = causesofjuvinile;
    }

    @Override
    public void onClick(View view) {
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        // The write is applied before finish(), so the reset value is already in the preferences
        // when the activity closes.
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
