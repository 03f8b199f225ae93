/*
 * Handles the result of consuming a purchase on the whatisbotulism screen. The debug message is
 * always logged first. On an OK response it branches on the activity's pendingAction and updates a
 * matching preference: codes 2 and 1 clear a boolean flag, 3 stores o_r_k with an instruction
 * text, and 4 blanks two strings in "sampleuser". Any other code, or a non-OK response, writes
 * nothing.
 */
package app.purchase.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.whatisbotulism;

public class PurchaseResponseListener implements ConsumeResponseListener {

    public final whatisbotulism activity;

    public PurchaseResponseListener(whatisbotulism activity) {
        this.activity = activity;
    }
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The log line runs before the response code is checked, so failed consumes still leave
        // their debug message.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            // Code 2 is the value set by the ad-button handlers in RiskfactorTierListener.
            if (activity.    pendingAction == 2) {
                // "check" becomes false only when cmk is already true. Otherwise op_r is not
                // touched.
                if (activity.   cmk) activity.   op_r.edit().putBoolean("check", false).apply();
            }


            else if (activity.pendingAction == 1) {
                // Code 1 comes from the un and un1 handlers. "lock" in tscc becomes false only
                // when l1 is true.
                if (activity  .  l1) activity. tscc.edit().putBoolean("lock", false).apply();
            }
            else if (activity.    pendingAction == 3) {
                // One editor holds both strings, so apply() commits "dietitian" and "info"
                // together to ksc.
                SharedPreferences.Editor editor = activity. ksc.edit();
                editor.putString("dietitian", activity. o_r_k);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // The read right after apply() sees the new value, because apply() updates the
                // in-memory map at once. The default " " shows up only if o_r_k was null, which
                // removes the key.
                activity.  o_r_k=activity. ksc.getString("dietitian", " ");
                String desc = activity.pr_k.getString("info", " ");
            }
            else if (activity.    pendingAction == 4) {
                // Mode 0 equals MODE_PRIVATE. Both keys are set to empty strings rather than
                // removed, so later reads find "" and not a default.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String diet = activity.pr_k.getString("diet.chart", "");
                String desc1 = activity.pr_k.getString("info1", "");
            }
        }
    }
}
