/*
 * Handles the rate-app choice in the Howtopreventfever dialog. It closes the dialog and the
 * activity, then stores 4 under "key" in the "MyPref" preferences. HowToPreventResetClickListener
 * writes 0 to the same key. Finally it opens the URI held in the applink string resource.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Howtopreventfever;

public class HowToPreventRateAppClickListener implements View.OnClickListener {
    public final Howtopreventfever activity;

    public HowToPreventRateAppClickListener(Howtopreventfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() does not end this method, so the preference write and the view intent below
        // still run.
        activity.finish();

        activity.pressCount = 4;

        // Preferences are looked up again here rather than relying on an earlier value of myPrefs.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();

        // The applink resource must parse to a URI that some app can view. startActivity is not
        // wrapped in a try here.
        String packageName = activity.getString(R.string.applink);
        Uri uri = Uri.parse(packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
