/*
 * Logs field b of the result and, only when field a is 0, updates the symptomsoffibromaylagia
 * activity's preferences by pendingAction, the code SymptomsProductListBinder stores before each
 * flow: 2 clears "check" in paymentPrefs, 1 clears "lock" in proPrefs, 3 stores orderNumber and a
 * support message in dietPrefs, and 4 blanks the diet chart keys.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.symptomsoffibromaylagia;

import app.util.AppUtils;

public class SymptomsPrefsResultListener implements c.a.a.a.g {
    public final symptomsoffibromaylagia activity;
    public SymptomsPrefsResultListener(symptomsoffibromaylagia activity) { this.activity = activity; }

    @Override public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 write only when paymentChecked or proLocked is already true; a code
            // outside 1 to 4 changes nothing.
            if(activity.pendingAction ==2){
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if(activity.pendingAction ==1){
                if(activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if(activity.pendingAction ==3){
                AppUtils.putStrings(activity.dietPrefs.edit(),
                        "dietitian", activity.orderNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction ==4){
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
