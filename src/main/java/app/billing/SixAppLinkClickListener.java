/*
 * Handles a click for SixActivity. It dismisses dialog d1, finishes the activity, records 4 under
 * "key" in the private "MyPref" preferences, and opens the R.string.applink URI with ACTION_VIEW.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

public class SixAppLinkClickListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixAppLinkClickListener(SixActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.d1.dismiss();
        activity.finish();
        // This listener and SixEmailFeedbackListener both store 4. SixDismissClickListener stores
        // 0 under the same key.
        activity.num = 4;
        activity.ratePrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.ratePrefs.edit();

        editor.putInt("key", activity.num);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(goToMarket);

    }
}
