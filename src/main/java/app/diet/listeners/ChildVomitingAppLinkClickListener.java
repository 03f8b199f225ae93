/*
 * Handles a click in the rating dialog of a Childvommitingnofever screen. It closes the dialog and
 * the screen, saves 4 under the int "key" in the private "MyPref" preferences, and opens the URI
 * from the applink string resource with ACTION_VIEW.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

public class ChildVomitingAppLinkClickListener implements View.OnClickListener {
    public final Childvommitingnofever activity;

    public ChildVomitingAppLinkClickListener(Childvommitingnofever nofever) {
        activity = nofever;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // ChildVomitingResetClickListener writes 0 to this same "key", so whichever of the two
        // runs last decides the stored value.
        activity.rateClickCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateClickCount);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
