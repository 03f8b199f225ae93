package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.Activitytwo;

public class ResetClickListenerTwo implements View.OnClickListener {
    public final Activitytwo activity;

    public ResetClickListenerTwo(Activitytwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCount = 0;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.launchCount); // Storing integer
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
