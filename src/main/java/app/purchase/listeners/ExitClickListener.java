package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.types;

public class ExitClickListener implements View.OnClickListener {

    public final types activity;

    public ExitClickListener(types activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.pressCount);
        preferencesEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
