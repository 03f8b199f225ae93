/*
 * Closes appdialog1 and the Generaltipsforstoringfoods screen, stores 4 under "key" in MyPref,
 * then opens the URI from R.string.applink with ACTION_VIEW.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;

public class RateAppClickListener implements View.OnClickListener {
    public final Generaltipsforstoringfoods activity;

    public RateAppClickListener(Generaltipsforstoringfoods activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appdialog1.dismiss();
        // finish() does not stop this method, so the preference write and the link launch still
        // happen afterwards.
        activity.finish();
        activity.keys = 4;
        activity.MyPref = activity .getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.MyPref.edit();
        edit.putInt("key", activity.keys);
        // apply() updates the in-memory prefs at once and writes to disk in the background, so the
        // click does not wait on storage.
        edit.apply();
        Uri uri1 = Uri.parse(activity.getString(R.string.applink));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri1);
        activity.startActivity(browserIntent);
    }
}
