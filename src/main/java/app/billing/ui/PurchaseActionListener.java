package app.billing.ui;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

import app.util.AppUtils;

public class PurchaseActionListener implements ConsumeResponseListener {

    public final chickenpox1 activity;

    public PurchaseActionListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Update stored state according to the action that started the purchase
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked)
                    AppUtils.saveBoolean(activity.prefsEditor1, "check", false);
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked)
                    AppUtils.saveBoolean(activity.prefsEditor, "lock", false);
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian",
                        activity.dietitianValue,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianValue = activity.myPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.infoPrefs, "diet.chart",
                        "",
                        "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }

    }
}
