/*
 * Click handler on the rate dialog of juveniledarmeto. It stores backCount 0 under "key" in the
 * "MyPref" preferences, held in ratePrefs, then dismisses the dialog and finishes the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;

public class JuvenileDarmetoResetClickListener implements View.OnClickListener {
    public final juveniledarmeto activity;

    public JuvenileDarmetoResetClickListener(juveniledarmeto juveniledarmeto) {
        this.activity = juveniledarmeto;
    }

    @Override
    public void onClick(View view) {
        activity.backCount = 0;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // "key" in "MyPref" is the same entry that the other rate listeners in this package write.
        SharedPreferences.Editor editor = activity.ratePrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
