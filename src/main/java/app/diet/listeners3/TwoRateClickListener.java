/*
 * Handles the rate button of TwoActivity's rating dialog: it closes the dialog and the screen,
 * writes 4 under key in MyPref, and opens the store link from the applink resource.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.TwoActivity;

/*stores the key and opens the app link when the user clicks rate us in the dialog*/

public class TwoRateClickListener implements View.OnClickListener {
    public final TwoActivity activity;

    public TwoRateClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog1.dismiss();
        // finish only schedules the close, so the lines below still execute in this call.
        activity.finish();

        // Stores 4, matching the email listener; the reset listener stores 0 under the same key.
        activity.pres = 4;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.pres);
        editor.apply();
        // ACTION_VIEW lets the system pick the app that opens this URI.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }
}
