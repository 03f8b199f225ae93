/*
 * Handles a click on a ThreeActivity alert. It dismisses the alert, finishes the activity, saves
 * visitCount 4 under "key" in private "MyPref", and opens R.string.applink with an ACTION_VIEW
 * intent.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;

public class ThreeRateListener implements View.OnClickListener {

    public final ThreeActivity activity;

    public ThreeRateListener(ThreeActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onClick(View v) {
        activity.alert.dismiss();
        activity.finish();
        // Matches the feedback listener's value; the exit listener is the one that writes 0
        // instead.
        activity.visitCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.visitCount);
        editor.apply();
        // Open the app link
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Runs even though finish() was called above, because finish() only schedules the close.
        activity.startActivity(goToMarket);
    }
}
