/*
 * Handles the app-link button of the rating dialog on a causes screen. It closes the dialog and
 * the activity, stores a press count of 4 under "key" in the private "MyPref" preferences, and
 * then opens the URI from the applink string resource in a viewing activity.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.causes;

public class CausesAppLinkListener implements View.OnClickListener {

    public final causes activity;

    public CausesAppLinkListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rateDialog.dismiss();
        // finish() only marks the activity to close, so the preference write and the startActivity
        // call below still run on it.
        activity.finish();
        // The email button also stores 4, while the dismiss button stores 0.
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",  activity.pressCount);
        editor.apply();

        Uri link = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW,link);
        activity.startActivity(intent);
    }
}
