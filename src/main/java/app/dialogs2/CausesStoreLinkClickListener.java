/*
 * Handles the rating dialog choice on the causes screen that opens the app's store page. It closes
 * the dialog and the activity, stores stage 4 under "key" in "MyPref", and views the URI held in
 * the applink string resource. The stage shares its key with the reset and email listeners of this
 * screen.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes;

public class CausesStoreLinkClickListener implements View.OnClickListener {
    public final causes activity;

    public CausesStoreLinkClickListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        Uri launch = Uri.parse(activity.getString(R.string.applink));
        // ACTION_VIEW lets the system pick whichever app handles the scheme of the applink URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, launch);
        activity.startActivity(intent);
    }
}
