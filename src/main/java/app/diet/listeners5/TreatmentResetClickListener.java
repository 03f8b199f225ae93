/*
 * Handles the reset choice of the rating dialog on Treatment_of_diarrhea. It sets myInt to 0 and
 * stores it under "key" in "MyPref", the key that the rate and feedback listeners set to 4, then
 * dismisses rateDialog and finishes the activity.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;

public class TreatmentResetClickListener implements View.OnClickListener{

    public final Treatment_of_diarrhea activity;

    public TreatmentResetClickListener(Treatment_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myInt = 0;
        activity.sharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String key = "key";

        SharedPreferences.Editor editRateRequest = activity.sharedPreferences.edit();
        editRateRequest.putInt(key,activity.myInt);
        editRateRequest.apply();

        activity.rateDialog.dismiss();
        activity.finish();
    }
}
