/*
 * Handles a tap in the diagnosisandtreatmentofmixedconnective rating dialog by setting the
 * activity's key field to 0, storing it under "key" in "MyPref", and then closing the dialog and
 * the activity.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;

/**
 * MixedConnectiveResetListener.java
 * Click listener that resets the stored rating value and closes the rating dialog.
 */
public class MixedConnectiveResetListener implements View.OnClickListener {
    private final diagnosisandtreatmentofmixedconnective activity;

    public MixedConnectiveResetListener(diagnosisandtreatmentofmixedconnective activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 here, where the app link and e-mail listeners store 4 under the same "key".
        activity.key = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        // apply() updates memory at once and writes to disk in the background, so finish() right
        // after does not wait on it.
        editor.apply();
        // The preference is written before the dialog closes, the reverse of the order in the link
        // and e-mail listeners.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
