/*
 * Handles the rate choice of the rating dialog on Treatment_of_diarrhea: it dismisses rateDialog,
 * finishes the activity, stores myInt 4 under "key" in "MyPref" and opens the R.string.applink URL
 * with ACTION_VIEW.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;

public class TreatmentRateClickListener implements View.OnClickListener {

    public final Treatment_of_diarrhea activity;

    public TreatmentRateClickListener(Treatment_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();

        activity.myInt = 4;
        activity.sharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String key = "key";

        SharedPreferences.Editor editRateRequest = activity.sharedPreferences.edit();
        editRateRequest.putInt(key,activity.myInt);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so the closing activity does not wait on it.
        editRateRequest.apply();

        String url = activity.getString(R.string.applink);
        Intent marketlink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(marketlink);
    }


}
