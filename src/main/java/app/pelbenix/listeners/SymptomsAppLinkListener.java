/*
 * Closes the Activitysymptoms rating dialog and the activity, sets rateStage to 4 and stores it
 * under "key" in the "MyPref" preferences, then opens the URI from the applink string resource
 * with an ACTION_VIEW intent.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activitysymptoms;

public class SymptomsAppLinkListener implements View.OnClickListener{

    public final Activitysymptoms activity;

    public SymptomsAppLinkListener(Activitysymptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateStage=4;
        // Mode 0 is Context.MODE_PRIVATE, and apply() writes in the background, so the click does
        // not wait on disk before the link opens.
        activity.sessionPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor sharedPrefEditor = activity.sessionPrefs.edit();
        sharedPrefEditor.putInt("key", activity.rateStage);
        sharedPrefEditor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent applink = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(applink);
    }
}
