package app.reflux.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

public class CausesDismissListener implements View.OnClickListener {
    public final ActivityCausesAcidReflux activity;

    @Override
    public void onClick(View v) {
        activity.clickCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key",  activity.clickCount);
        prefsEditor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();

    }
    public CausesDismissListener(ActivityCausesAcidReflux activity){
        this.activity = activity;
    }
}
