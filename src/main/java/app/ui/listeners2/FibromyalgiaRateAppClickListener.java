/*
 * Handles the rate choice in the treatementoffibromalania rate dialog: closes the dialog and
 * finishes the activity, saves backPressCount 4 under "key" in the private "MyPref" preferences,
 * and opens the R.string.applink URI with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.treatementoffibromalania;

public class FibromyalgiaRateAppClickListener implements View.OnClickListener { public final treatementoffibromalania activity;
    public FibromyalgiaRateAppClickListener(treatementoffibromalania activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity. rateUsDialog. dismiss();
        activity. finish();
        // FibromyalgiaResetPrefsClickListener overwrites this same key with 0.
        activity. backPressCount = 4;
        activity. myPrefs = activity. getSharedPreferences("MyPref", treatementoffibromalania. MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = activity. myPrefs. edit();
        editor. putInt("key", activity. backPressCount);
        editor. apply();
        Uri uri = Uri. parse(activity. getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity. startActivity(goToMarket);
    }
}
