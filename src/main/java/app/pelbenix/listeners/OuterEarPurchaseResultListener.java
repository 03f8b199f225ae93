/*
 * Logs the billing library's debug message for every consume result. Then, only on an OK code, it
 * updates preferences according to the activity's pendingAction: 2 clears "check", 1 clears
 * "lock", 3 stores the order number and an instruction text, and 4 blanks two entries in the
 * sampleuser file. Any other code, or a non-OK result, changes nothing.
 */
package app.pelbenix.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.PelbeNix.Activityouterear;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class OuterEarPurchaseResultListener implements ConsumeResponseListener {

    public final Activityouterear activity;

    public OuterEarPurchaseResultListener(Activityouterear activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // pendingAction is set by the purchase button that started the flow
            if (activity.pendingAction == 2) {
                // "check" is written only when paymentChecked is already true; otherwise code 2
                // does nothing.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check",  false);
                }
            } else if (activity.pendingAction == 1) {
                // Likewise, "lock" is written only while locked is true.
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock",  false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor edit = activity.orderPrefs.edit();
                AppUtils.putStrings(edit, "dietitian", activity.orderNumber,  "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the order number back from orderPrefs, falling back to a single space when
                // "dietitian" is missing.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info",  " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("sampleuser", 0);
                AppUtils.putStrings(sharedPreferences, "diet.chart",  "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
