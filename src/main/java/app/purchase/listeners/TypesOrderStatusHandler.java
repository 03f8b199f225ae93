/*
 * Applies the result of a consumed purchase to the types screen's stored state. It logs the
 * billing debug message and, only on an OK code, branches on activity.action, which
 * TypesClickBinder's click handlers set just before launching the billing flow. Each branch writes
 * to a different preferences object held by the activity.
 */
package app.purchase.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.types;

public class TypesOrderStatusHandler implements ConsumeResponseListener {

    public final types activity;

    public TypesOrderStatusHandler(types activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for every response, successful or not.
        Log.i("ContentValues", billingResult.getDebugMessage());

        // update the stored state once the purchase has been consumed
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // Kind 2 sets "check" in the payment preferences to false, but only while
            // activity.check is true; otherwise it returns without writing.
            if (activity.action == 2) {
                if (!activity.check) {
                    return;
                }
                SharedPreferences.Editor paymentEditor = activity.payment.edit();
                paymentEditor.putBoolean("check", false);
                paymentEditor.apply();
            }

            // unlock the pro version
            else if (activity.action == 1) {
                // Kind 1 clears "lock" in sharedPref1 only while check1 is true; for example, true
                // leads to "lock" being written as false, while false means nothing is written.
                if (!activity.check1) {
                    return;
                }
                activity.sharedPref1.edit().putBoolean("lock", false).apply();
            }

            // dietitian consultation
            else if (activity.action == 3) {
                // Kind 3 saves activity.id under "dietitian" and an instruction message under
                // "info" in sharedPrefer.
                SharedPreferences.Editor dietitianEditor = activity.sharedPrefer.edit();
                dietitianEditor.putString("dietitian", activity.id);
                dietitianEditor.putString("info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                dietitianEditor.apply();
                // Because apply() updates the in-memory values immediately, this read returns the
                // id just stored; the " " default applies only when the key is missing.
                activity.id = activity.sharedPrefer.getString("dietitian"," ");
                String info = activity.sharedPref.getString("info"," ");
            }

            // clear the diet chart entries
            else if (activity.action == 4) {
                // Mode 0 is MODE_PRIVATE; kind 4 writes empty strings to "diet.chart" and "info1"
                // in the "sampleuser" preferences.
                SharedPreferences.Editor dietitianEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                dietitianEditor.putString("diet.chart", "");
                dietitianEditor.putString("info1", "");
                dietitianEditor.apply();
                String diet = activity.sharedPref.getString("diet.chart","");
                String info1 = activity.sharedPref.getString("info1", "");
            }
        }
    }
}
