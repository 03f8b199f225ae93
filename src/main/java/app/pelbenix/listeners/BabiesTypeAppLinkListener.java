/*
 * Closes the activity's rating dialog and the activity itself, sets backPressCount to 4 and stores
 * it under "key" in the "MyPref" preferences, then opens the URI held in the applink string
 * resource with an ACTION_VIEW intent.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesinfectiontypes;

public class BabiesTypeAppLinkListener implements View.OnClickListener {

    public final Activitybabiesinfectiontypes activity;

    public BabiesTypeAppLinkListener(Activitybabiesinfectiontypes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount =4;
        // Mode 0 is Context.MODE_PRIVATE, and apply() writes in the background, so the click does
        // not wait on disk before the intent goes out.
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor ed2 = activity.myPrefs.edit();
        ed2.putInt("key", activity.backPressCount);
        ed2.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));

        Intent intent = new Intent(Intent.ACTION_VIEW,uri);

        activity.startActivity(intent);
    }

}
