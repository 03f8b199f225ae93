/*
 * Runs after a purchase is consumed on a whatismeasles screen. It updates stored preferences
 * according to the purchase the screen last started, which SkuListCallback records in
 * pendingAction. The result message is always logged, but preferences change only when the
 * result's a field is 0. Value 2 passes false for "check" in paymentPrefs, 1 passes false for
 * "lock" in proPrefs, 3 stores orderNumber under "dietitian", and 4 writes empty "diet.chart" and
 * "info1" values to sampleuser.
 */
package app.measles.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Measels.whatismeasles;

import app.util.AppUtils;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class OrderStateCallback implements ConsumeResponseListener {
    public final whatismeasles activity;

    public OrderStateCallback(whatismeasles activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction: 2 = ads, 1 = pro unlock, 3 = dietitian order, 4 = diet chart
            if (activity.pendingAction == 2) {
                // While isPaymentChecked is false, paymentPrefs is left as it is.
                if (activity.isPaymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // While isLocked is false, proPrefs is left as it is.
                if (activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor3 = activity.dietPrefs.edit();
                AppUtils.putStrings(editor3, "dietitian", activity.orderNumber, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reading the value back makes orderNumber reflect dietPrefs; a single space is
                // used when "dietitian" is absent.
                activity.orderNumber = (activity.dietPrefs.getString("dietitian", " "));
                activity.myPrefs.getString("info", " ");
            }else if (activity.pendingAction == 4) {
                // This branch writes to the "sampleuser" preferences, opened with mode 0, rather
                // than to dietPrefs.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }

    }
}
