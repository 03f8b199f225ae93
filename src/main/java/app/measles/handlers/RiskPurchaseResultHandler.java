/*
 * Handles the answer to a consume request on the risk-factor screen. It logs the result message
 * and, on OK, branches on the activity's pendingAction set by RiskSkuListener. Code 2 saves false
 * under "check", 1 saves false under "lock", 3 stores the order number with an info message, and 4
 * writes empty diet-chart entries to "sampleuser".
 */
package app.measles.handlers;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.riskfactor;

public class RiskPurchaseResultHandler implements ConsumeResponseListener {
    public final riskfactor riskActivity;

    public RiskPurchaseResultHandler(riskfactor riskActivity) {
        this.riskActivity = riskActivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // Logged before the code is checked, so failed consumes are recorded too.
        Log.i(TAG, billingResult.b);
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            //handle pending operations
            if(riskActivity.pendingAction == 2){
                // False is written only while paymentChecked is true. An already false flag is
                // left alone.
                if(riskActivity.paymentChecked) {
                    AppUtils.saveBoolean(riskActivity.paymentPrefs, "check", false);
                }
            }
            else if(riskActivity.pendingAction == 1){
                // The "lock" flag is written only while proLocked is still true on the activity.
                if(riskActivity.proLocked){
                    AppUtils.saveBoolean(riskActivity.proPrefs, "lock", false);
                }
            }
            else if(riskActivity.pendingAction == 3){
                SharedPreferences.Editor editor = riskActivity.dietPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // The activity's orderNumber is stored under "dietitian" and the info text under
                // "info".
                AppUtils.putStrings(editor, "dietitian", riskActivity.orderNumber, "info", info);
                // orderNumber is re-read from dietPrefs, with " " as the fallback when the key is
                // missing.
                riskActivity.orderNumber = riskActivity.dietPrefs.getString("dietitian", " ");
                riskActivity.myPrefs.getString("info", " ");
            }
            else if(riskActivity.pendingAction == 4){
                // Mode 0 is Context.MODE_PRIVATE. Empty strings go under "diet.chart" and "info1"
                // in "sampleuser".
                AppUtils.putStrings(riskActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                riskActivity.myPrefs.getString("diet.chart", "");
                riskActivity.myPrefs.getString("info1", "");
            }
        }
    }

}
