/*
 * Handles the rating dialog's dismiss choice. It stores rate stage 0 under "key" in the private
 * "MyPref" preferences, closes the dialog and finishes FourActivity; the other two rating
 * listeners store 4 instead.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.FourActivity;

public class FourDismissListener implements View.OnClickListener {
    public final FourActivity activity;

    public FourDismissListener(FourActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
