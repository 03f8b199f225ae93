/*
 * Closes the dialog and the rsv3 activity, saves rateUsCount 4 under "key" in MyPref, then opens
 * the URI from the applink string resource with an ACTION_VIEW intent.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv3;

public class Rsv3RateAppClickListener implements View.OnClickListener {

    public final rsv3 activity;

    public Rsv3RateAppClickListener(rsv3 activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        activity.dialog.dismiss();
        activity.finish();
        activity.rateUsCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = activity.myPrefs.edit();
        editor2.putInt("key", activity.rateUsCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it does not block this click.
        editor2.apply();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.applink)));
        activity.startActivity(intent);
    }
}
