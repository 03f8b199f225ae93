/*
 * Handles the rate choice of the EightActivity dialog. It closes the dialog and the screen, saves
 * 4 under "key" in MyPref, and opens the app link string resource with an ACTION_VIEW intent.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.EightActivity;

public class EightRateListener implements View.OnClickListener {


    private final EightActivity activity;


    public EightRateListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // finish() only marks the activity to close, so the rest of this method still runs.
        activity.finish();

        activity.backPressCount = 4;

        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        String rateNowDialog = activity.getString(R.string.applink);
        Uri uri = Uri.parse(rateNowDialog);
        // There is no handler check or catch, so startActivity throws ActivityNotFoundException if
        // no app can view the link.
        Intent rateNowDialogIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(rateNowDialogIntent);

    }
}
