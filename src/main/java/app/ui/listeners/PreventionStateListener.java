/*
 * On the malaria prevention screen, logs result.b under "ContentValues" and, for a zero code,
 * updates preferences according to selectedAction. Value 2 writes false to "check" when
 * isPaymentChecked, and 1 writes false to "lock" when isLocked. Value 3 stores dietitianNumber
 * with an instruction text, and 4 blanks the diet chart entries.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Tipstopreventbabiesfrommalaria;

import app.util.AppUtils;

public class PreventionStateListener implements c.a.a.a.g {
    public final Tipstopreventbabiesfrommalaria activity;

    public PreventionStateListener(Tipstopreventbabiesfrommalaria activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, String s) {
        Log.i("ContentValues", result.b);

        // A non-zero code, or a selectedAction outside 1 to 4, changes no preference.
        if (result.a == 0) {
            if (activity.selectedAction == 2) {
                if (activity.isPaymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }else if (activity.selectedAction ==1){
                if(activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }else if (activity.selectedAction == 3){

                AppUtils.putStrings(activity.dietInfoPrefs.edit(), "dietitian", activity.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // dietitianNumber is read back from dietInfoPrefs just after the write, defaulting
                // to a single space if "dietitian" is missing.
                activity.dietitianNumber = activity.dietInfoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }else if (activity.selectedAction == 4){
                AppUtils.putStrings(activity.dietInfoPrefs, "diet.chart", "", "info1", "");


                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
