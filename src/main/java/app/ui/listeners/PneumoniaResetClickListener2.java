package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;

public class PneumoniaResetClickListener2 implements View.OnClickListener {

    public final Diagnosisandtreatmentofpneumonia activity;

    public PneumoniaResetClickListener2(Diagnosisandtreatmentofpneumonia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
