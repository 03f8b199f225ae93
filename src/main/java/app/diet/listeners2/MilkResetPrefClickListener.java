/*
 * Writes visitCount 0 under "key" in "MyPref", then closes rateDialog and the activity without
 * opening anything else.
 */
package app.diet.listeners2;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;

public class MilkResetPrefClickListener implements View.OnClickListener {
    public final Milk_allergy_lactose_intelorance activity;

    public MilkResetPrefClickListener(Milk_allergy_lactose_intelorance activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.visitCount = 0;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.visitCount);
        editor.apply();
        // The dialog is dismissed after the write here, the reverse of the rate and email
        // listeners; the stored value ends up the same.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
