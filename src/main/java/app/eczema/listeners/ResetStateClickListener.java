/*
 * Handles the reset button of the treatment screen's rating dialog by saving backPressCount 0
 * under "key" in the "MyPref" preferences, then dismissing the dialog and finishing the activity.
 */
package app.eczema.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Treatment_of_eczema;

public class ResetStateClickListener  implements View.OnClickListener{
    public final Treatment_of_eczema  activity;

    public ResetStateClickListener(Treatment_of_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 here, while RateAppListener and TreatmentFeedbackEmailListener save 4.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
