/*
 * Handles the rate button on the Causesofbabyeczemea screen's rate dialog. It dismisses the
 * dialog, finishes the activity, sets backPressCount to 4 and saves it under "key" in "MyPref",
 * then views the URI from the applink string resource.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Causesofbabyeczemea;

public class EczemaRateAppClickListener implements View.OnClickListener {
    public final Causesofbabyeczemea activity;

    public EczemaRateAppClickListener(Causesofbabyeczemea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount=4;
        // The preferences are fetched again and stored in myPrefs before editing, so the write
        // always goes to "MyPref".
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pre_editor =
                activity.myPrefs.edit();
        pre_editor.putInt("key", activity.backPressCount).apply();
        // The link comes from resources; ACTION_VIEW lets the system choose the app that opens it.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
