/*
 * Handles the app-link button of the rating dialog on a prevention screen. It closes the dialog
 * and the activity, stores a backPressCount of 4 under "key" in the private "MyPref" preferences,
 * and then opens the URI from the applink string resource in a viewing activity.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.prevention;

public class PreventionAppLinkListener implements View.OnClickListener {

    public final prevention activity;

    public PreventionAppLinkListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the preference write and startActivity
        // still run after it.
        activity.finish();
        // PreventionEmailListener also stores 4, and PreventionDismissListener stores 0.
        activity.backPressCount = 4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPref.edit();
        editor.putInt("key",  activity.backPressCount);
        editor.apply();
        Uri link = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW,link);
        activity.startActivity(intent);
    }
}
