/*
 * Handles the dismiss choice on the mixedconnectivetissue rating dialog. It writes rateUsStage 0
 * under "key" in the private "MyPref" preferences, then dismisses rateUsDialog and finishes the
 * screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.mixedconnectivetissue;

public class MixedTissueResetListener implements View.OnClickListener {
    public final mixedconnectivetissue activity;

    public MixedTissueResetListener(mixedconnectivetissue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero overwrites any 4 left in the same key by a rating listener's positive or negative
        // choice.
        activity.rateUsStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = activity.myPrefs.edit();
        editor3.putInt("key", activity.rateUsStage);
        editor3.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
