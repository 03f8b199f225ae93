/*
 * Runs when a purchase on NineActivity has been consumed. On an OK result it applies the effect
 * chosen by the pendingAction code that NinePurchaseListener stored before launching the billing
 * flow. The debug message is logged first, whatever the response code.
 */
package app.ui.listeners4;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cavity.NineActivity;

public class NineLogListener implements ConsumeResponseListener {

    private final NineActivity activity;

    public NineLogListener(NineActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String token) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        // A consume that is not OK leaves every preference as it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // Code 2 (ad removal) writes false under "check" in paymentPrefs, but only while
                // paymentChecked is true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Code 1 (pro unlock) writes false under "lock" in proPrefs while the activity is
                // still locked.
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 (order or consultation) saves the dietitian text and a fixed instruction
                // message in orderPrefs, then reloads dietitian, using a single space when it is
                // absent.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                String infoString = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 writes empty strings under "diet.chart" and "info1", passing orderPrefs
                // itself to the helper and not an editor.
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                String dietchart = activity.myPrefs.getString("diet.chart", "");
                String infoString = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
