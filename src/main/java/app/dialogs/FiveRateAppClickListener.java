/*
 * Handles the rate button on FiveActivity's dialog45: closes the dialog and the activity, stores 4
 * under "key" in "MyPref", then opens the link held in the applink string resource with
 * ACTION_VIEW.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

public class FiveRateAppClickListener implements View.OnClickListener {
    public final FiveActivity activity;
    public FiveRateAppClickListener(FiveActivity activity) {this.activity= activity;}

    @Override
    public void onClick(View v) {
        activity.dialog45.dismiss();
        // The activity is already finishing, yet the code below still runs and starts the link.
        activity.finish();
        activity.count = 4;
        activity.my_prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.my_prefs.edit();
        edit.putInt("key", activity.count);
        edit.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);

    }
}
