/*
 * Handles the rate button of the tooth-extraction screen's rating dialog: it closes the dialog and
 * the screen, writes 4 under key in MyPref, and opens the store link.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;

/*closes the screen when rate us button is clicked and opens the app link*/

public class ComplicationRateClickListener
        implements View.OnClickListener {

    public final Complicationsaftertoothextraction activity;

    public ComplicationRateClickListener(Complicationsaftertoothextraction activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // finish only requests the close, so the write and link launch below still run.
        activity.finish();
        // Stores 4; the reset listener for this screen stores 0 under the same key.
        activity.count = 4;
        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mPreferences.edit();
        editor.putInt("key", activity.count);
        editor.apply();

        // The URI comes from the applink string resource and is opened with ACTION_VIEW, so the
        // system picks the app that shows it.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
