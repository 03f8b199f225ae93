/*
 * Closes pnemonia1's rateUsDialog and finishes the activity, stores 4 under "key" in "MyPref", and
 * then opens the address in R.string.applink with ACTION_VIEW.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.pnemonia1;

public class Pnemonia1RateAppClickListener implements View.OnClickListener {
    public Pnemonia1RateAppClickListener(pnemonia1 activity) {
        this.activity = activity;
    }

    public final pnemonia1 activity;

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // The same key and value are written by the other rate listeners, so every screen shares
        // one stored counter.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent like = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(like);
    }
}
