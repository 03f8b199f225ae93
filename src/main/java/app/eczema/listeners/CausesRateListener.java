/*
 * Handles the rate choice of the Causes_of_eczema rating dialog. It dismisses the dialog, finishes
 * the activity and stores rateStep 4 under key in MyPref. It then opens the applink string
 * resource with ACTION_VIEW.
 */
package app.eczema.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Causes_of_eczema;

public class CausesRateListener implements View.OnClickListener{
    public final Causes_of_eczema activity;

    public CausesRateListener(Causes_of_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is the same value the email feedback listener saves, and replaces the 0 that the reset
        // listener writes.
        activity.rateStep =4;
        activity.appPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.appPrefs.edit();
        // apply() queues the disk write, so the click does not wait for storage.
        editor.putInt("key",activity.rateStep);
        editor.apply();

        // Open the app link
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        // startActivity still works after finish(), because finish() only schedules the activity's
        // teardown.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
