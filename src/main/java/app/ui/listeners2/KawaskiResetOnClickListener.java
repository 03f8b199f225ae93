package app.ui.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;

public class KawaskiResetOnClickListener implements View.OnClickListener {
    public final kawaskidiseases activity;

    public KawaskiResetOnClickListener(kawaskidiseases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //setting the value to 0
        activity.backCount = 0;
        //retrieving the SharedPreferences
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        //creating an editor for shared prefs
        SharedPreferences.Editor Editor = activity.myPrefs.edit();
        //write the value to the shared preferences
        Editor.putInt("key", activity.backCount);
        //apply
        Editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
