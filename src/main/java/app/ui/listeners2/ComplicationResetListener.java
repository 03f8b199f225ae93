/*
 * Handles the dismiss choice on the complicationofjuviniledarmeto rating dialog. It writes
 * backCount 0 under "key" in the private "MyPref" preferences, then closes the dialog and the
 * screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;

public class ComplicationResetListener implements View.OnClickListener {
    public final complicationofjuviniledarmeto activity;

    public ComplicationResetListener(complicationofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero replaces the 4 that ComplicationFeedbackListener stores under this same key.
        activity.backCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = activity.myPrefs.edit();
        editor3.putInt("key", activity.backCount);
        editor3.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
