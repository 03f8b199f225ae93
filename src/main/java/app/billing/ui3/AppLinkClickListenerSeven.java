/*
 * Handles the rate-the-app choice in the dialog of an ActivityConsSeven screen. The click closes
 * the dialog and the screen, stores 4 under "key" in the private "MyPref" file, and opens the link
 * from R.string.applink with an ACTION_VIEW intent.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;

public class AppLinkClickListenerSeven implements View.OnClickListener {
    public final ActivityConsSeven activity;

    public AppLinkClickListenerSeven(ActivityConsSeven activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish only schedules the close; the rest of onClick still runs, so the browser intent
        // is still started.
        activity.finish();
        activity.backCount = 4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backCount); // Storing integer
        editor.apply();
        String link = activity.getString(R.string.applink);
        Uri uri = Uri.parse(link);
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(browser);
    }
}
