package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

public class TipsExitListener implements View.OnClickListener {
    public final tipstopreventgastroenteritis tipsActivity;

    public TipsExitListener(tipstopreventgastroenteritis activity) {
        tipsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        tipsActivity.backPressCount = 0;
        tipsActivity.myPrefs = tipsActivity.getSharedPreferences("MyPref", (tipsActivity.MODE_PRIVATE));

        SharedPreferences.Editor editor = tipsActivity.myPrefs.edit();
        editor.putInt("key", tipsActivity.backPressCount);
        editor.apply();
        tipsActivity.dialog.dismiss();
        tipsActivity.finish();
    }
}
