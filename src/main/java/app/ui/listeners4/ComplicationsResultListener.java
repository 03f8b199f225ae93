/*
 * Runs when a purchase on the Complicationsaftertoothextraction screen has been consumed. On an OK
 * result it applies the effect chosen by the activity's pendingAction code, which the clicked
 * purchase button set before the billing flow. The billing result's debug message is logged first,
 * whatever the outcome.
 */
package app.ui.listeners4;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;

public class ComplicationsResultListener implements ConsumeResponseListener {

    private final Complicationsaftertoothextraction activity;

    public ComplicationsResultListener (Complicationsaftertoothextraction activity) {
        this.activity = activity;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String token) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        // A consume that is not OK changes no preferences.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // Code 2 (ad removal) writes false under "check" in the payment preferences, but
                // only while payment is true.
                if (activity.payment) {
                    AppUtils.saveBoolean(activity.paymentPreference, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Code 1 (pro unlock) writes false under "lock" in the pro preferences while the
                // screen is still locked.
                if (activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPreference, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 (order or consultation) stores the current dietitian text and a fixed
                // instruction message in the order preferences. It then reads dietitian back,
                // using a single space when it is absent.
                AppUtils.putStrings(activity.orderPreference.edit(), "dietitian", activity.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitian = activity.orderPreference.getString("dietitian", " ");
                String infoString = activity.mPreferences.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 writes empty strings under "diet.chart" and "info1". Unlike code 3, the
                // helper gets the preferences object here and not an editor.
                AppUtils.putStrings(activity.orderPreference, "diet.chart", "", "info1", "");
                String dietchart = activity.mPreferences.getString("diet.chart", "");
                String infoString = activity.mPreferences.getString("info1", "");

            }
        }
    }
}
