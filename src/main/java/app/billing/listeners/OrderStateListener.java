/*
 * Applies a consumed purchase to a typesoffood screen. It branches on selectedItem the same way
 * the other consume listeners branch on pendingAction. The b field is logged first, and nothing
 * changes unless the a field is zero.
 */
package app.billing.listeners;

import android.util.Log;

import app.util.AppUtils;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.FoodBorneDisease.typesoffood;

public class OrderStateListener implements ConsumeResponseListener {

    public final typesoffood orderActivity;

    public OrderStateListener(typesoffood orderActivity) {

        this.orderActivity = orderActivity;

    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Code 2 clears check only while showAds is true, and code 1 clears lock only while
            // proLocked is true.
            if (orderActivity.selectedItem == 2){
                if (orderActivity.showAds) {
                    AppUtils.saveBoolean(orderActivity.paymentPrefs, "check", false);
                }
            } else if (orderActivity.selectedItem == 1){
                if (orderActivity.proLocked) {
                    AppUtils.saveBoolean(orderActivity.proPrefs, "lock", false);
                }
            } else if (orderActivity.selectedItem == 3) {
                // Code 3 hands dietitian and a fixed instruction text to AppUtils.putStrings
                // through an orderPrefs editor. It then reloads dietitian from orderPrefs,
                // defaulting to a single space.
                AppUtils.putStrings(orderActivity.orderPrefs.edit(), "dietitian", orderActivity.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderActivity.dietitian = orderActivity.orderPrefs.getString("dietitian", " ");
                orderActivity.myPref.getString("info", " ");

            } else if (orderActivity.selectedItem == 4) {
                // Code 4 uses diet.chart and info1 with empty values; other codes are ignored.
                AppUtils.putStrings(orderActivity.orderPrefs, "diet.chart", "", "info1", "");
                orderActivity.myPref.getString("diet.chart", "");
                orderActivity.myPref.getString("info1", "");
            }

        }
    }
}
