/*
 * Resets Colicfoodtoavoid's rate stage by writing 0 under "key" in "MyPref" and then closes the
 * dialog and the activity. Unlike the rate and email listeners, it opens nothing.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

public class LorsatraResetClickListener implements View.OnClickListener {
    public final Colicfoodtoavoid activity;

    public LorsatraResetClickListener(Colicfoodtoavoid colicfoodtoavoid) {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onClick(View v) {
        // 0 is the value the rate and email listeners would otherwise replace with 4 in the same
        // slot.
        this.activity.rateStage = 0;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor = this.activity.myPrefs.edit();
        prefsEditor.putInt("key", this.activity.rateStage);
        // apply() updates memory before the activity finishes; the disk write completes in the
        // background.
        prefsEditor.apply();
        this.activity.rateUsDialog.dismiss();
        this.activity.finish();
    }

}
