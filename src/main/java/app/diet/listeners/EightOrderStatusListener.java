/*
 * Does the same post-consumption bookkeeping as the EightActivity variant, but for NineActivity.
 * Once a consume call returns OK, activity.pendingAction picks which SharedPreferences entries to
 * change. Values 2 and 1 clear the "check" and "lock" flags when they are currently set. Value 3
 * saves orderNumber and a fixed support message, and 4 writes empty strings to the diet-chart keys
 * in "sampleuser". Any other value does nothing.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.NineActivity;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class EightOrderStatusListener implements ConsumeResponseListener {
    public final NineActivity activity;

    public EightOrderStatusListener(NineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The debug message is logged whatever the result.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {

            if (this.activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    SharedPreferences.Editor paymentEditor = activity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else if (this.activity.pendingAction == 1) {
                // "lock" is written false only if proLocked is true, so an already unlocked state
                // is not rewritten.
                if (activity.proLocked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (this.activity.pendingAction == 3) {
                SharedPreferences.Editor o1Editor = activity.orderPrefs.edit();
                String key1 = "dietitian";
                String key2 = "info";
                String value2 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // Whatever orderNumber holds when the consume callback runs is what gets stored.
                o1Editor.putString(key1, this.activity.orderNumber);
                o1Editor.putString(key2, value2);
                o1Editor.apply();
                // This is reloaded from myPrefs; a missing "dietitian" key yields a single space.
                this.activity.orderNumber = this.activity.myPrefs.getString("dietitian", " ");
                String orderinfo = this.activity.myPrefs.getString("info", " ");
            } else if (this.activity.pendingAction == 4) {
                SharedPreferences.Editor dietEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                dietEditor.putString("diet.chart", "");
                dietEditor.putString("info1", "");
                dietEditor.apply();
                String dietChart = this.activity.myPrefs.getString("diet.chart", "");
                String dietInfo = this.activity.myPrefs.getString("info1", "");

            }
        }
    }
}
