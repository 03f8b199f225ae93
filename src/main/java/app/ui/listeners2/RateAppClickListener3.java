/*
 * Handles the rate choice in the diagnosisofkawaski rate dialog: dismisses it, finishes the
 * activity, stores backCount 4 under "key" in the private "MyPref" preferences, then opens
 * R.string.applink with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofkawaski;

public class RateAppClickListener3 implements View.OnClickListener {
    public final diagnosisofkawaski activity;
    public RateAppClickListener3(diagnosisofkawaski activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity. rateDialog. dismiss();
        activity. finish();
        // ResetPrefsClickListener4 writes 0 to the same key, so the stored value shows which of
        // the two buttons was pressed last.
        activity.backCount = 4;
        activity. myPrefs = activity. getSharedPreferences("MyPref", diagnosisofkawaski.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = activity. myPrefs. edit();
        editor. putInt("key", activity.backCount);
        editor. apply();
        Uri uri = Uri. parse(activity. getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity. startActivity(goToMarket);
    }
}
