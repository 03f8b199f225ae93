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
            if (orderActivity.pendingAction == 2){
                if (orderActivity.paymentChecked) {
                    AppUtils.saveBoolean(orderActivity.paymentPrefs, "check", false);
                }
            } else if (orderActivity.pendingAction == 1){
                if (orderActivity.proLocked) {
                    AppUtils.saveBoolean(orderActivity.proPrefs, "lock", false);
                }
            } else if (orderActivity.pendingAction == 3) {
                AppUtils.putStrings(orderActivity.dietPrefs.edit(), "dietitian", orderActivity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderActivity.orderNumber = orderActivity.myPrefs.getString("dietitian", " ");
                orderActivity.myPrefs.getString("info", " ");

            } else if (orderActivity.pendingAction == 4) {
                AppUtils.putStrings(orderActivity.dietPrefs, "diet.chart", "", "info1", "");
                orderActivity.myPrefs.getString("diet.chart", "");
                orderActivity.myPrefs.getString("info1", "");
            }

        }
    }
}
