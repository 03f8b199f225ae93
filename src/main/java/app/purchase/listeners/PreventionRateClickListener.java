/*
 * On the prevention screen's rate option, closes the dialog and activity, stores 4 under "key" in
 * MyPref, and opens the app link string resource with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.prevention;

public class PreventionRateClickListener implements View.OnClickListener {

    public final prevention activity;

    public PreventionRateClickListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mRateDialog.dismiss();
        activity.finish();
        // Stores 4, as the feedback option does; the exit option stores 0.
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.key);
        preferencesEditor.apply();
        // The target comes from the applink string resource, so the link can be changed without
        // touching this code.
        Uri marketUri = Uri.parse(activity.getString(R.string.applink));
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        activity.startActivity(marketIntent);
    }
}
