/*
 * This handles the rate dialog's rate choice. It closes the dialog, finishes the activity, records
 * rateStage 4 under "key" in the private "MyPref" preferences, and opens the app link held in
 * string resources through a view intent.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.What_not_to_do_and_eat;

public class WhatNotToDoRateClickListener implements View.OnClickListener {
    public final What_not_to_do_and_eat activity;

    public WhatNotToDoRateClickListener(What_not_to_do_and_eat whatNotToDoAndEat) {
        this.activity = whatNotToDoAndEat;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish does not stop this method, so the preference write and startActivity below still
        // run on this activity.
        activity.finish();
        activity.rateStage=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.rateStage).apply();
        // Whichever installed app handles the parsed URI receives the view intent.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }
}
