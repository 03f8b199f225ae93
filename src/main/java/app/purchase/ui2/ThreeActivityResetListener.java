package app.purchase.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.ThreeActivity;

public class ThreeActivityResetListener implements View.OnClickListener {
    public final ThreeActivity activity;

    public ThreeActivityResetListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.visitCount = 0;
        activity.prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEd = activity.prefs.edit();
        prefsEd.putInt("key", activity.visitCount);
        prefsEd.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
