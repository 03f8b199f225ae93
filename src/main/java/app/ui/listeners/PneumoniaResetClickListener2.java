/*
 * Declines rating on the pneumonia diagnosis screen. It writes 0 under "key" in "MyPref", mirrors
 * it in n, then dismisses rateusDialog and finishes the activity.
 */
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
        // 0 here, against 4 from PneumoniaRateClickListener2, in the same preference slot.
        activity.n = 0;
        activity.sprefer = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.sprefer.edit();
        editor.putInt("key", activity.n);
        editor.apply();
        activity.rateusDialog.dismiss();
        activity.finish();
    }
}
