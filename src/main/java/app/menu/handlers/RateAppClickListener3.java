/*
 * Rate-app handler for the typesofstaph rating dialog that dismisses rateDialog, finishes the
 * activity, saves backCount 4 under "key" in "MyPref", and then opens the R.string.applink address
 * with an ACTION_VIEW intent.
 */
package app.menu.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;

public class RateAppClickListener3 implements View.OnClickListener {
    public final typesofstaph activity;

    public RateAppClickListener3(typesofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // DismissClickListener2 stores 0 under the same key, so a stored 4 marks a rating or
        // feedback choice rather than a dismissal.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor32 = activity.myPrefs.edit();
        editor32.putInt("key", activity.backCount);
        editor32.apply();

        Uri uri2 = Uri.parse(activity.getString(R.string.applink));
        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
        activity.startActivity(intent2);

    }
}
