/*
 * Rate-app handler for the preventstaphinfection dialog that dismisses rateUsDialog, finishes the
 * activity, records appState 4 under "key" in "MyPref", and then opens the R.string.applink
 * address with an ACTION_VIEW intent.
 */
package app.menu.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaphinfection;

public class InfectionRateAppClickListener implements View.OnClickListener {
    public final preventstaphinfection infectionActivity;

    public InfectionRateAppClickListener(preventstaphinfection infectionActivity) {
        this.infectionActivity = infectionActivity;
    }

    @Override
    public void onClick(View v) {
        infectionActivity.rateUsDialog.dismiss();
        infectionActivity.finish();
        // InfectionDismissClickListener stores 0 under the same key, so a stored 4 marks a rating
        // visit and a stored 0 marks a dismissal.
        infectionActivity.appState = 4;
        infectionActivity.myPrefs = infectionActivity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor countEditor = infectionActivity.myPrefs.edit();
        countEditor.putInt("key", infectionActivity.appState);
        countEditor.apply();
        Uri uri2 = Uri.parse(infectionActivity.getString(R.string.applink));
        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
        infectionActivity.startActivity(intent2);
    }
}
