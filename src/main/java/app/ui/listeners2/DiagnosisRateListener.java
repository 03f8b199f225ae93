/*
 * Handles the rate choice of a diagnosisofjia screen's dialog. It closes the dialog and the
 * activity, saves 4 as countBack under "key" in the private "MyPref" preferences, and opens the
 * R.string.applink address with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;

public class DiagnosisRateListener implements View.OnClickListener {

    public final diagnosisofjia activity;

    public DiagnosisRateListener(diagnosisofjia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.rateDialog.dismiss();
        activity.finish();
        // The field is set first so that the in-memory countBack and the stored "key" hold the
        // same value.
        activity.countBack=4;
        activity.prefs3=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= activity.prefs3.edit();
        editor.putInt("key", activity.countBack);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(rateAppIntent);


    }

}
