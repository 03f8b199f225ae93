/*
 * Applies a consumed purchase to a commonsource screen's preferences. It branches on the
 * pendingAction code that CommonSourceButtonsListener set before launching the flow. The b field
 * is logged first, and nothing changes unless the a field is zero.
 */
package app.billing.listeners;

import android.util.Log;

import app.util.AppUtils;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.FoodBorneDisease.commonsource;

public class CommonSourceStateListener implements ConsumeResponseListener {

    public final commonsource activity;

    public CommonSourceStateListener(commonsource activity) {

        this.activity = activity;

    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Code 2 clears check and code 1 clears lock, each only while the matching flag
            // (paymentChecked or proLocked) is true.
            if (activity.pendingAction == 2){
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPreferences, "check", false);
                }
            } else if (activity.pendingAction == 1){
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPreferences, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 passes orderNumber and a fixed instruction text to AppUtils.putStrings
                // under dietitian and info. It then reloads orderNumber from dietitian, with a
                // single space as the default.
                AppUtils.putStrings(activity.dietPreferences.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.dietPreferences.getString("dietitian", " ");
                activity.myPreferences.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPreferences, "diet.chart", "", "info1", "");
                activity.myPreferences.getString("diet.chart", "");
                activity.myPreferences.getString("info1", "");
            }

        }
    }
}
