/*
 * Handles a tap in the rating dialog of a Differenrtypeofeatingdisorders screen. It dismisses the
 * dialog, finishes the activity and saves 4 as the rate count in MyPref. It then opens the app
 * link string with an ACTION_VIEW intent.
 */
package app.dialog.action;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Differenrtypeofeatingdisorders;

public class OpenAppLinkClickListener implements View.OnClickListener {
    public final Differenrtypeofeatingdisorders activity;

    public OpenAppLinkClickListener(Differenrtypeofeatingdisorders activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // ResetClickListener stores 0 under the same MyPref key, so the two taps leave different
        // values.
        activity.rateCount=4;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor myEdit= activity.mainPrefs.edit();
        myEdit.putInt("key", activity.rateCount);
        myEdit.apply();
        Uri uri=Uri.parse(activity.getString(R.string.applink));
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        // Starting the intent after finish still works, because finish only schedules the activity
        // to close.
        activity.startActivity(intent);
    }
}
