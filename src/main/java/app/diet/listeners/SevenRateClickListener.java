/*
 * Handles the rate button of SevenActivity's rateDialog. It closes the dialog and the activity,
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
import com.example.barun.babyappalinone.Vomiting.SevenActivity;

public class SevenRateClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenRateClickListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
        this.activity.backCount = 4;
        // menuPrefs is reassigned to the "MyPref" store, the same one the feedback and reset
        // listeners write "key" to.
        this.activity.menuPrefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = this.activity.menuPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();
        Uri uri = Uri.parse(this.activity.getString(R.string.applink));
        Intent x = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(x);
    }
}
