package app.purchase.ui2;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Tetanus.nine;

public class NineResetClickListener implements View.OnClickListener {
    public final nine activity;

    public NineResetClickListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.promptStage = 0;
        activity.menuPrefs = activity.getSharedPreferences(
                "MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.menuPrefs
                .edit();
        prefsEditor.putInt("key", activity.promptStage);
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
