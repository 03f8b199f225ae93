/*
 * Closes an EightActivity's dialog and the activity, stores 4 under "key" in the private "MyPref"
 * preferences, then opens the link held in R.string.applink with ACTION_VIEW.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.EightActivity;

public class ShareAppClickListener implements View.OnClickListener {

    public final EightActivity activity;

    public ShareAppClickListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
        activity.rateCount=4;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1=activity.myPrefs.edit();
        editor1.putInt("key", activity.rateCount);
        editor1.apply();
        Uri appUri=Uri.parse(activity.getString(R.string.applink));
        Intent shareIntent=new Intent(Intent.ACTION_VIEW,appUri);
        // If no installed app handles that URI, startActivity throws ActivityNotFoundException out
        // of onClick.
        activity.startActivity(shareIntent);
    }
}
