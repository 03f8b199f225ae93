/*
 * Click handler for the pneumonia diagnosis screen's rate dialog. It dismisses the dialog,
 * finishes the activity, and stores 4 under "key" in "MyPref". It then opens the applink string
 * resource as a URI with ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;

public class PneumoniaRateClickListener2 implements View.OnClickListener {
    public final Diagnosisandtreatmentofpneumonia activity;

    public PneumoniaRateClickListener2(Diagnosisandtreatmentofpneumonia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateusDialog.dismiss();
        activity.finish();
        // n holds the value written to the shared "key" slot, which other screens' rate listeners
        // also write.
        activity.n = 4;
        activity.sprefer = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.sprefer.edit();
        editor.putInt("key", activity.n);
        editor.apply();
        // If no installed app can open this URI, startActivity throws ActivityNotFoundException,
        // which this method does not catch.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(i);
    }
}
