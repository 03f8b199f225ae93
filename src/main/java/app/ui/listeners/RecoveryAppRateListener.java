/*
 * Handles the rate choice in the rate-us dialog of the Recoveryandpreventionofpneumnia screen. It
 * closes the dialog and the activity, stores 4 under "key" in "MyPref", and then opens the link
 * from R.string.applink with an ACTION_VIEW intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Recoveryandpreventionofpneumnia;

public class RecoveryAppRateListener implements View.OnClickListener {
    public final Recoveryandpreventionofpneumnia recoveryActivity;

    public RecoveryAppRateListener(Recoveryandpreventionofpneumnia activity) {
        recoveryActivity = activity;
    }

    @Override
    public void onClick(View v) {
        recoveryActivity.rateUsDialog.dismiss();
        recoveryActivity.finish();

        // 4 is the value the rate path stores; RecoveryExitListener stores 0 under the same key.
        recoveryActivity.backPressCount = 4;
        recoveryActivity.myPrefs = recoveryActivity.getSharedPreferences("MyPref", (recoveryActivity.MODE_PRIVATE));

        SharedPreferences.Editor editor = recoveryActivity.myPrefs.edit();
        editor.putInt("key", recoveryActivity.backPressCount);
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();

        Uri uri = Uri.parse(recoveryActivity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        recoveryActivity.startActivity(goToMarket);
    }
}
