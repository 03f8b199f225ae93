/*
 * Handles the answer to a consume request on the causes screen. It logs the result message and, on
 * OK, branches on the activity's pendingAction, which CausesSkuListener sets before each purchase
 * launch. Code 2 saves false under "check", 1 saves false under "lock", 3 stores the dietitian
 * text with an info message, and 4 writes empty diet-chart entries to the "sampleuser"
 * preferences.
 */
package app.measles.handlers;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.causesofmeasles;

public class CausesPurchaseResultHandler implements ConsumeResponseListener {
    public final causesofmeasles causesActivity;

    public CausesPurchaseResultHandler(causesofmeasles causesActivity) {
        this.causesActivity = causesActivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // The message is logged whatever the response code, so a failed consume still leaves a log
        // line.
        Log.i(TAG, billingResult.b);
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            //handle pending operations
            if(causesActivity.pendingAction == 2){
                // False is written only while paymentChecked is true. If it is already false, the
                // preference is left alone.
                if(causesActivity.paymentChecked) {
                    AppUtils.saveBoolean(causesActivity.paymentPrefs, "check", false);
                }
            }
            else if(causesActivity.pendingAction == 1){
                // The "lock" flag is written only while the activity still reports proLocked as
                // true.
                if(causesActivity.proLocked){
                    AppUtils.saveBoolean(causesActivity.proPrefs, "lock", false);
                }
            }
            else if(causesActivity.pendingAction == 3){
                SharedPreferences.Editor editor = causesActivity.dietPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // The current dietitianText goes under "dietitian" and the info text under "info".
                AppUtils.putStrings(editor,"dietitian", causesActivity.dietitianText,"info", info);
                // The field is then re-read from dietPrefs, with " " as the fallback when the key
                // is missing.
                causesActivity.dietitianText = causesActivity.dietPrefs.getString("dietitian", " ");
                causesActivity.myPrefs.getString("info", " ");
            }
            else if(causesActivity.pendingAction == 4){
                // Mode 0 is Context.MODE_PRIVATE. The "sampleuser" file gets empty strings for
                // "diet.chart" and "info1".
                AppUtils.putStrings(causesActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                causesActivity.myPrefs.getString("diet.chart", "");
                causesActivity.myPrefs.getString("info1", "");
            }
        }
    }
}
