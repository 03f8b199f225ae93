/*
 * Handles the reset choice in the types-of-food screen's rating dialog. It sets backCount to 0,
 * saves it under "key" in "MyPref", and then dismisses the dialog and finishes the activity.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.typesoffood;

public class TypesOfFoodResetClickListener implements View.OnClickListener {
    public final typesoffood activity;

    public TypesOfFoodResetClickListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backCount = 0;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPref.edit();
        prefsEditor.putInt("key", activity.backCount);
        // apply changes the in-memory value at once and writes to disk later, so finishing
        // immediately afterwards keeps the saved count.
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
