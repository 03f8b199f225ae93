/*
 * Closes Food_to_eat_and_avoid's rateDialog and finishes the activity, stores 4 under "key" in
 * "MyPref", and then opens the address in R.string.applink with ACTION_VIEW.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.Food_to_eat_and_avoid;

public class RateAppClickListener implements View.OnClickListener {
    public RateAppClickListener(Food_to_eat_and_avoid activity) {
        this.activity = activity;
    }

    public final Food_to_eat_and_avoid activity;

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // ResetPrefsClickListener writes 0 to this same key, so the last of the two listeners to
        // run decides the stored value.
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
