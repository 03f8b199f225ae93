/*
 * This finishes a consume call for the complications screen by applying the effect of the purchase
 * code that screen.pendingAction recorded, but only when the result's a field is 0. Code 2 clears
 * "check" in paymentPrefs, and code 1 clears "lock" in proPrefs. Code 3 passes the order number
 * and an instruction message to orderPrefs and then reads the number back. Code 4 passes empty
 * strings for "diet.chart" and "info1". Any other code changes nothing.
 */
package app.billing.listeners;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.complications;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class ComplicationsResultListener implements ConsumeResponseListener {
    public final complications screen;

    public ComplicationsResultListener(complications screen) {
        this.screen = screen;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logging comes before the check, so the b string is logged for failed consumes too.
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (screen.pendingAction == 2) {
                // The write happens only while paymentChecked is true, so an already cleared flag
                // is left alone.
                if (screen.paymentChecked) AppUtils.saveBoolean(screen.paymentPrefs, "check", false);
            } else if (screen.pendingAction == 1) {
                if (screen.proLocked) {
                    AppUtils.saveBoolean(screen.proPrefs, "lock", false);
                }
            } else if (screen.pendingAction == 3) {
                // Writes screen.orderNumber under "dietitian" and the message under "info"; the
                // next line reads "dietitian" back into orderNumber.
                AppUtils.putStrings(screen.orderPrefs.edit(), "dietitian", screen.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Falls back to a single space when orderPrefs has no "dietitian" entry.
                screen.orderNumber = screen.orderPrefs.getString("dietitian", " ");
                screen.myPrefs.getString("info", " ");
            } else if (screen.pendingAction == 4) {
                AppUtils.putStrings(screen.orderPrefs, "diet.chart", "", "info1", "");
                screen.myPrefs.getString("diet.chart", "");
                screen.myPrefs.getString("info1", "");
            }
        }
    }

}
