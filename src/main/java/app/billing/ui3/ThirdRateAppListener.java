/*
 * For ActivityConsThird, dismisses the rating dialog, finishes the activity, and sets rate_key to
 * 4, storing it under "key" in "MyPref" as ThirdEmailFeedbackListener does. It then opens the
 * R.string.applink URI with ACTION_VIEW.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.ActivityConsThird;

public class ThirdRateAppListener implements View.OnClickListener {
    public final ActivityConsThird activity;

    public ThirdRateAppListener(ActivityConsThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rate_dialog.dismiss();
        activity.finish();
        // The field and the stored value are kept equal; ThirdResetListener writes 0 under the
        // same key.
        activity.rate_key = 4;
        activity.my_prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.my_prefs.edit();
        editor.putInt("key", activity.rate_key);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // This still runs after finish() above, which does not end this method or the activity's
        // use as a Context.
        activity.startActivity(intent);
    }
}
