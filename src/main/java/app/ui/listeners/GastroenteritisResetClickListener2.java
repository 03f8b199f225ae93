/*
 * Does the same reset for a WhatisGastroenteritis screen: backPressCount becomes 0 and is stored
 * under "key" in "MyPref", then the dialog and the screen close.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Fever.WhatisGastroenteritis;

public class GastroenteritisResetClickListener2 implements View.OnClickListener{
    public final WhatisGastroenteritis activity;
    public GastroenteritisResetClickListener2(WhatisGastroenteritis activity1){
        activity=activity1;
    }
    @Override
    public void onClick(View view) {
        // The feedback and store-link listeners here write 4 to this same "key" in "MyPref", while
        // this one writes 0.
        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);

        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
