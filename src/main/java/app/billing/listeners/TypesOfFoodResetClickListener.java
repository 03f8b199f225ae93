/*
 * Handles the dismiss choice on the typesoffood activity's rating dialog. It resets backPressCount
 * to 0, saves it under "key" in "MyPref", and then closes the dialog and the activity.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.FoodBorneDisease.typesoffood;

public class TypesOfFoodResetClickListener implements View.OnClickListener {
    public final typesoffood activity;

    public TypesOfFoodResetClickListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Storing 0 here, against the 4 stored by TypesOfFoodMailClickListener, is what separates
        // the two outcomes under the same key.
        activity.backPressCount=0;
        activity.myPref =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.myPref.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
