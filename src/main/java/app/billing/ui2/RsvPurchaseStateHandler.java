/*
 * Applies the result of a successful consume to an rsv3 screen's stored state, choosing the change
 * by the pendingAction code that was set when the purchase was launched. Code 2 clears the "check"
 * flag and code 1 clears the "lock" flag. Code 3 saves dietitianInfo and a fixed order-number
 * message, and code 4 blanks two entries in the "sampleuser" preferences. Any other code, or a
 * failed consume, changes nothing.
 */
package app.billing.ui2;

import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.RSV.rsv3;

public class RsvPurchaseStateHandler implements ConsumeResponseListener {
    public final rsv3 activity;

    public RsvPurchaseStateHandler(rsv3 activity){
        this.activity=activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // The debug message is logged for every response, including failures.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            if (activity.pendingAction == 2) {
                // The flag is written only while paymentChecked is still true; the field itself is
                // not changed here.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                Editor editor = activity.dietPrefs.edit();
                editor.putString("dietitian", activity.dietitianInfo);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates memory at once, so this read returns the value just put.
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
