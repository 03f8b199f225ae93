/*
 * Handles the rating dialog choice on the types-of-food screen that opens the app's store page. It
 * dismisses the dialog, finishes the activity, saves backCount 4 under "key" in "MyPref", and
 * views the URI from the applink string resource. The reset listener of this screen writes 0 to
 * the same key.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.typesoffood;

public class TypesOfFoodStoreLinkClickListener implements View.OnClickListener {
    public final typesoffood activity;

    public TypesOfFoodStoreLinkClickListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish does not destroy the activity at once, so it can still read preferences and start
        // the store intent below.
        activity.finish();

        activity.backCount = 4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPref.edit();
        prefsEditor.putInt("key", activity.backCount);
        prefsEditor.apply();
        Uri launch = Uri.parse(activity.getString(R.string.applink));
        // ACTION_VIEW leaves the choice of handler to the system, based on the applink URI's
        // scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, launch);
        activity.startActivity(intent);
    }
}
