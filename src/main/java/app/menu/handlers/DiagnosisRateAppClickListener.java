/*
 * Handles the rate button of the diagnosisofstaph rating dialog. It closes the dialog and the
 * activity, stores pressCount 4 under "key" in the private "MyPref" preferences, and opens the URI
 * held in the applink string resource with ACTION_VIEW.
 */
package app.menu.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

public class DiagnosisRateAppClickListener implements View.OnClickListener {

    public final diagnosisofstaph activity;

    public DiagnosisRateAppClickListener(diagnosisofstaph diagnosisActivity) {
        this.activity = diagnosisActivity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish() only marks the activity to close once this handler returns, so the preference
        // write and startActivity below still run on it.
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
