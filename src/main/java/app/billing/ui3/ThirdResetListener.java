package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.ActivityConsThird;

public class ThirdResetListener implements View.OnClickListener {
    public final ActivityConsThird activity;

    public ThirdResetListener(ActivityConsThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateStage = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
