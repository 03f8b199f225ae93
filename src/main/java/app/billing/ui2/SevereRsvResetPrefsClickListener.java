package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

public class SevereRsvResetPrefsClickListener implements View.OnClickListener {

    public final SevereRSVInfection activity;

    public SevereRsvResetPrefsClickListener(SevereRSVInfection activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
