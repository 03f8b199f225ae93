/*
 * After the result message in field b is logged, a response code of 0 in field a lets
 * activity.pendingAction, set by the ProductClickListener click handlers, choose one preference
 * update. For 2, "check" in paymentPrefs is set to false. For 1, "lock" in proPrefs is set to
 * false. For 3, dietitianOrder and an info text are written to orderPrefs. For 4, two keys in
 * "sampleuser" are cleared. Any other code or action changes nothing.
 */
package app.diet.listeners5;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Take_care_of_baby_at_home;

import app.util.AppUtils;

public class PurchaseStateListener implements c.a.a.a.g {
    public final Take_care_of_baby_at_home activity;

    public PurchaseStateListener(Take_care_of_baby_at_home activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);

        if (billingResult.a == 0) {
            // The inner flag test means "check" is only rewritten when paymentChecked is true, so
            // an already-false flag is not written again.
            if (activity.pendingAction == 2) {
                if(activity.paymentChecked==true) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check",false);
                }}


            else if(activity.pendingAction==1){
                // "lock" is cleared only while proLocked is true, the same state in which
                // ProductClickListener starts this purchase.
                if(activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs, "lock",false);}
            }
            else if (activity.pendingAction == 3){
                SharedPreferences.Editor orderPrefsEditor = activity.orderPrefs.edit();
                // The current dietitianOrder and a fixed message go under "dietitian" and "info"
                // through the orderPrefs editor.
                AppUtils.putStrings(orderPrefsEditor,"dietitian",activity.dietitianOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianOrder is then refreshed from orderPrefs, with a single space as the
                // default if the key is absent.
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                String information = activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4){
                // Both keys in the "sampleuser" file, opened in mode 0, are set to empty strings.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String information = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
