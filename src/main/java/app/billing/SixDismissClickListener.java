package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

public class SixDismissClickListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixDismissClickListener(SixActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.menuPrefs= activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.menuPrefs.edit();

        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }
}
