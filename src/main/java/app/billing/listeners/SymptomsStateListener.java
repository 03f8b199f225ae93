/*
 * Logs result.b under the "ContentValues" tag and, on a zero code, updates preferences of the
 * symptoms activity according to its pendingAction. Values 2 and 1 write false to "check" and
 * "lock" when the matching flag is set. Value 3 stores the order number with an instruction text,
 * and 4 blanks the diet chart entries.
 */
package app.billing.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.symptoms;

import app.util.AppUtils;

public class SymptomsStateListener implements c.a.a.a.g {
    public final symptoms activity;

    public SymptomsStateListener(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, String s) {
        Log.i("ContentValues", result.b);
        if (result.a == 0) {
            if (activity.pendingAction == 2) {
                // A pendingAction outside 1 to 4, or a non-zero code, leaves every preference as
                // it is.
                if (activity.paymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }else if (activity.pendingAction ==1){
                if(activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }else if (activity.pendingAction == 3){

                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // orderNumber is read back from orderPrefs right after the write, with a single
                // space as the fallback when "dietitian" is absent.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }else if (activity.pendingAction == 4){
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");


                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
