/*
 * Click handler for the Symptoms_of_diarrhea activity that closes the rating dialog and the
 * activity and stores 4 under "key" in "MyPref". It then opens the applink string resource through
 * an ACTION_VIEW intent.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;

public class SymptomsRateAppClickListener implements View.OnClickListener {
    public final Symptoms_of_diarrhea activity;
    public SymptomsRateAppClickListener(Symptoms_of_diarrhea activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // finish returns immediately, so the saving and the link launch below still run. The
        // stored 4 is the same value the mail and rate handlers write.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor=activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        prefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        // No ActivityNotFoundException is caught, so a link no installed app can open throws out
        // of onClick.
        activity.startActivity(intent);
    }
}
