/*
 * Handles the rate button of TwelveActivity's alert dialog. It closes the dialog and the activity,
 * stores 4 under "key" in "MyPref", and opens the link held in R.string.applink with ACTION_VIEW.
 */
package app.diet.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.TwelveActivity;

public class TwelveRateClickListener implements View.OnClickListener {
    public final TwelveActivity activity;

    public TwelveRateClickListener(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.alert.dismiss();
        this.activity.finish();
        this.activity.pressCount = 4;
        // myPrefs is reassigned to the "MyPref" store, the same one the feedback and reset
        // listeners write "key" to.
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(this.activity.getString(R.string.applink));
        Intent x = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(x);
    }
}
