/*
 * Handles a click in the rating dialog of a SixActivity. It closes the rateApp dialog and the
 * screen, saves 4 under the int "key" in the private "MyPref" preferences through the back field,
 * and opens the URI from the applink string resource with ACTION_VIEW.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.SixActivity;

public class SixActivityAppLinkClickListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixActivityAppLinkClickListener(SixActivity sixActivity) {
        activity = sixActivity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp.dismiss();
        // finish() only asks for the screen to close, so the activity still works as the Context
        // for the calls that follow.
        activity.finish();
        activity.back = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.back);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
