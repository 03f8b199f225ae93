/*
 * Handles the rate button of the typesoffood dialog. The dialog is dismissed and the activity
 * finished, and backPressCount becomes 4 and is saved under "key" in the private "MyPref"
 * preferences. The applink string resource is then opened as a URI with ACTION_VIEW.
 */
package app.billing.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.typesoffood;

public class TypesOfFoodRateListener implements android.view.View.OnClickListener {
    public final typesoffood activity;

    public TypesOfFoodRateListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The other rate and reset handlers open the same "MyPref" file, so this 4 lands in the
        // same "key" entry they use.
        activity.backPressCount =4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPref.edit();
        edit.putInt("key", activity.backPressCount);
        edit.apply();
        Uri appUri = Uri.parse(activity.getString(R.string.applink));
        Intent goToPlaystore = new Intent(Intent.ACTION_VIEW, appUri);

        activity.startActivity(goToPlaystore);

    }

}
