/*
 * Handles a tap on the riskfactor screen's rate dialog. It closes the dialog and the activity,
 * stores 4 under key in the MyPref preferences, and opens the link held in R.string.applink with a
 * view intent.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor;

public class OpenAppLinkClickListener implements View.OnClickListener {
    public final riskfactor activity;

    public OpenAppLinkClickListener(riskfactor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View View) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.count = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.count);
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Not wrapped in a try, so a device with nothing able to open the link throws
        // ActivityNotFoundException out of onClick.
        activity.startActivity(intent);

    }
}
