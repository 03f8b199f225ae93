/*
 * Handles the rate choice in ElevenActivity's dialog. It closes the dialog and the activity, saves
 * 4 under "key" in the "MyPref" preferences, and opens the link stored in R.string.applink.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.ElevenActivity;

public class ElevenRateClickListener implements View.OnClickListener {
    public final ElevenActivity activity;

    public ElevenRateClickListener(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // finish() only schedules closing, so startActivity below still runs from this activity.
        activity.finish();
        // 4 is the value that ElevenResetClickListener replaces with 0.
        activity. i =4;
        activity. myPrefs =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity. myPrefs.edit();
        editor.putInt("key",activity. i);
        editor.apply();
        Uri uri = Uri.parse(activity. getString(R.string.applink));//your app link
        Intent googlePlay = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(googlePlay);

    }
}
