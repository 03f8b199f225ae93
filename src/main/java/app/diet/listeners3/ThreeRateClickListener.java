/*
 * Handles the rate choice of ThreeActivity's rate dialog. It dismisses the dialog, finishes the
 * activity, writes 4 under "key" in "MyPref", and opens the URI from R.string.applink with
 * ACTION_VIEW.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;

public class ThreeRateClickListener implements View.OnClickListener {

    public final ThreeActivity activity;

    public ThreeRateClickListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // The activity only closes after onClick returns, so the preference write and the link
        // launch below still happen.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPref.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(likeIng);
    }
}
