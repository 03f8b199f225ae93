package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

public class FiveCancelClickListener implements View.OnClickListener {
    public final FiveActivity activity;

    public FiveCancelClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.myPrefs.edit();
        edit.putInt("key", activity.backPressCount);
        edit.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
