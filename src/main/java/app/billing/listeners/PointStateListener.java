/*
 * Applies a consumed purchase to a pointtoremember screen, using the pendingAction code that
 * ProductButtonsListener sets on each click. That code is 2 for the ads views, 1 for unlock and 3
 * for order and consult. Nothing changes unless the a field is zero.
 */
package app.billing.listeners;

import android.util.Log;

import app.util.AppUtils;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.FoodBorneDisease.pointtoremember;

public class PointStateListener implements ConsumeResponseListener {

    public final pointtoremember activity;

    public PointStateListener(pointtoremember activity) {

        this.activity = activity;

    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 clear the check and lock flags, but only while paymentChecked or
            // lockEnabled, respectively, is true.
            if (activity.pendingAction == 2){
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1){
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 hands orderNumber and a fixed instruction text to AppUtils.putStrings
                // under dietitian and info. It then reloads orderNumber from dietPrefs, defaulting
                // to a single space.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
