/*
 * Handles the rating-dialog button on a complicationofjuviniledarmeto screen that opens the app
 * link. It dismisses rateDialog and finishes the activity, writes backCount 4 to the "key" entry
 * of "MyPref", and views the R.string.applink URI.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;

public class OpenAppLinkClickListener2 implements View.OnClickListener {

    public final complicationofjuviniledarmeto activity;

    public OpenAppLinkClickListener2(complicationofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The value 4 goes into the same "MyPref"/"key" slot used by the other rating listeners;
        // apply() saves it without blocking the click.
        activity.backCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = activity.myPrefs.edit();
        prefs.putInt("key", activity.backCount);
        prefs.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));

        // ACTION_VIEW lets the system choose whichever app handles the URI's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
