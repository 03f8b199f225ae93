/*
 * After a purchase is consumed, this logs the response message. On a zero response code it updates
 * preferences according to the pendingAction code that ProductButtonBinder set when it launched
 * the flow. Code 2 stores false under "check" and code 1 stores false under "lock", each only when
 * the matching activity flag is set. Code 3 stores the dietitian number with an info message, and
 * code 4 writes empty entries to the sampleuser preferences.
 */
package app.reflux.listeners;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.ActivityMedicineAcidReflux;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class PurchaseResultListener implements ConsumeResponseListener {
    public final ActivityMedicineAcidReflux activity;

    public PurchaseResultListener(ActivityMedicineAcidReflux activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken1) {
        // The message is logged before the code check, so failed consumes are logged as well.
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a != 0) return;

        // A pendingAction outside 1 to 4, such as 0, matches no branch and changes nothing.
        if (activity.pendingAction == 2) {
            if (activity.paymentChecked) {
                AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
        } else if (activity.pendingAction == 1) {
            if (activity.locked) {
                AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
        } else if (activity.pendingAction == 3) {
            SharedPreferences.Editor mEditor = activity.orderPrefs.edit();
            AppUtils.putStrings(mEditor, "dietitian", activity.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
            activity.myPrefs.getString("info", " ");
        } else if (activity.pendingAction == 4) {
            AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            activity.myPrefs.getString("diet.chart", "");
            activity.myPrefs.getString("info1", "");
        }
    }
}
