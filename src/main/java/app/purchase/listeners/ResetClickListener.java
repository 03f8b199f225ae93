package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.whatisbotulism;

public class ResetClickListener implements View.OnClickListener {
    public final whatisbotulism activity;

    public ResetClickListener(whatisbotulism act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();

        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
