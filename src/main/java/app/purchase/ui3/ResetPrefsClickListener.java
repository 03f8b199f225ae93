/*
 * Handles another choice in the Tipstomanageasthmainchildren rating dialog. It closes the dialog
 * and the screen and stores a press count of 0 under "key" in MyPref, where the rating and
 * feedback listeners store 4.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.Tipstomanageasthmainchildren;

public class ResetPrefsClickListener implements View.OnClickListener {
    public final Tipstomanageasthmainchildren activity;

    public ResetPrefsClickListener(Tipstomanageasthmainchildren activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // Written to the field as well as to storage, so both agree on 0.
        activity.pressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();

    }
}
