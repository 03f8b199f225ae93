/*
 * On the types screen's rate option, dismisses the dialog, finishes the activity, records 4 under
 * "key" in MyPref, and opens the app link resource with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.types;

public class RateAppClickListener implements View.OnClickListener {

    public final types activity;

    public RateAppClickListener(types activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The field and the stored value both become 4, matching the feedback option; the exit
        // option uses 0.
        activity.pres = 4;
        activity.sharedPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.sharedPref.edit();
        preferencesEditor.putInt("key", activity.pres);
        preferencesEditor.apply();
        // The link is read from the applink string resource, so it can be changed there.
        Uri marketUri = Uri.parse(activity.getString(R.string.applink));
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        activity.startActivity(marketIntent);
    }
}
