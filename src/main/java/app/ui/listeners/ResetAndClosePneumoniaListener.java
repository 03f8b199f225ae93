package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatispneumonia;

public class ResetAndClosePneumoniaListener implements View.OnClickListener {

    public final Whatispneumonia activity;

    public ResetAndClosePneumoniaListener(Whatispneumonia whatispneumonia) {
        activity = whatispneumonia;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =activity.myPrefs.edit();
        editor.putInt("key",  activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
