/*
 * Click handler for the rate dialog on the Whatispneumonia screen. It dismisses the dialog,
 * finishes the screen, writes 4 under "key" in "MyPref" and opens the applink string resource with
 * ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Whatispneumonia;

public class RateAppPneumoniaListener implements View.OnClickListener {
    public final Whatispneumonia activity;

    public RateAppPneumoniaListener(Whatispneumonia whatispneumonia) {
        activity = whatispneumonia;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // 4 is written to the same "key" that ResetAndClosePneumoniaListener sets to 0, so the
        // last button pressed decides the stored value.
        activity.countBackButtonClicked = 4;
        activity.myPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =activity.myPreferences.edit();
        editor.putInt("key",  activity.countBackButtonClicked);
        // apply() changes the in-memory map at once and writes to disk in the background.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Runs after finish(), which only schedules closing, so the launch still comes from this
        // activity.
        activity.startActivity(intent);
    }
}
