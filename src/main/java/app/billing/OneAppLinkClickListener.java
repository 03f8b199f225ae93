/*
 * Handles the rate-dialog button on OneActivity that opens the store link. It dismisses the
 * dialog, finishes the activity and saves 4 under "key" in MyPref. It then opens the
 * R.string.applink URI with ACTION_VIEW.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;

public class OneAppLinkClickListener implements View.OnClickListener {

    public final OneActivity activity;

    public OneAppLinkClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mRateDialog.dismiss();
        // finish() only marks the activity to close, so the lines below still run and
        // startActivity uses it as context.
        activity.finish();
        activity.mBackCount = 4;
        activity.mMyPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mMyPrefs.edit();
        editor.putInt("key", activity.mBackCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
