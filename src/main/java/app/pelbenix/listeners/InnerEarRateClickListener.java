/*
 * Rate choice of the inner-ear screen's rating dialog. It dismisses the dialog, finishes the
 * activity and saves 4 as rateUsCount under "key" in "MyPref". It then opens the applink resource
 * with ACTION_VIEW.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activityinnerear;

public class InnerEarRateClickListener implements View.OnClickListener {
    public final Activityinnerear activity;

    public InnerEarRateClickListener(Activityinnerear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        activity.rateUsCount = 4;
        // The activity's myPrefs field is replaced with the private "MyPref" file before writing.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateUsCount);
        prefsEditor.apply();
        // The target URI comes from the applink string resource and is opened by whichever app
        // handles ACTION_VIEW for it.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
