/*
 * Handles the rate button of the Causes_symptoms_treatment screen's rateDialog. It dismisses the
 * dialog, finishes the screen, saves backPressCount 4 under "key" in the private "MyPref" file,
 * and opens the R.string.applink address with ACTION_VIEW.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;

public class RateAppClickListener implements android.view.View.OnClickListener {

    public final Causes_symptoms_treatment activity;

    public RateAppClickListener(Causes_symptoms_treatment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        Uri applink = Uri.parse(activity.getString(R.string.applink));
        Intent openApp = new Intent(Intent.ACTION_VIEW, applink);
        // finish() above only queues the close, so this activity can still start the view intent.
        activity.startActivity(openApp);

    }
}
