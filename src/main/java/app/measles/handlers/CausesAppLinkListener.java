/*
 * Handles a click in the causesofmeasles rating dialog: it closes the dialog, finishes the screen,
 * stores 4 under "key" in the private "MyPref" preferences, and opens the address held in the
 * applink string resource with a view intent.
 */
package app.measles.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.causesofmeasles;

public class CausesAppLinkListener implements View.OnClickListener {
    public final causesofmeasles activity;

    public CausesAppLinkListener(causesofmeasles act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
        this.activity.backPressCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backPressCount);
        editor.apply();
        // finish() only schedules the close, so the activity can still start this intent
        // afterwards.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.applink)));
        this.activity.startActivity(rateIntent);
    }
}
