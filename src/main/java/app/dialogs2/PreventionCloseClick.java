/*
 * Closes the prevention activity's rating dialog after saving rate stage 0 under "key" in MyPref.
 * The link and feedback handlers store 4 under that key instead.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.prevention;

public class PreventionCloseClick implements View.OnClickListener {
    public final prevention activity;

    public PreventionCloseClick(final prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs
                .edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        // The stage is already written with apply, so dismissing and finishing afterwards does not
        // change it.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
