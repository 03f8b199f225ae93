/*
 * Closes the diagnose activity's rateus dialog, finishes the activity, saves 4 under "key" in the
 * private "MyPref" preferences, and opens the applink string resource with an ACTION_VIEW intent.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;

public class DiagnoseAppLinkClickListener implements View.OnClickListener {
    private final Activitydoctordiagnose activity;

    public DiagnoseAppLinkClickListener(Activitydoctordiagnose activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateus.dismiss();
        activity.finish();
        // The activity field is set before it is saved, so the field and the stored preference
        // agree; DiagnoseResetClickListener writes 0 to the same key.
        activity.rateUsKey=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateUsKey);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(i);
    }
}
