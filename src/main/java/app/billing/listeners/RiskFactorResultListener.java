/*
 * This finishes a consume call for the risk factor screen by applying the effect selected by
 * screen.action, but only when the result's a field is 0. Code 2 clears "check" in paymentPrefs,
 * and code 1 clears "lock" in proPrefs. Code 3 passes orderi and an instruction message to
 * orderPrefs and reads orderi back. Code 4 passes empty strings for "diet.chart" and "info1". Any
 * other code changes nothing.
 */
package app.billing.listeners;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.riskfactor;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class RiskFactorResultListener implements ConsumeResponseListener {
    public final riskfactor screen;

    public RiskFactorResultListener(riskfactor screen) {
        this.screen = screen;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The b string is logged before the check, so failed consumes are logged as well.
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (screen.action == 2) {
                // The write happens only while showAds is true; an already cleared flag is left as
                // it is.
                if (screen.showAds) AppUtils.saveBoolean(screen.paymentPrefs, "check", false);
            } else if (screen.action == 1) {
                if (screen.LockFeature) {
                    AppUtils.saveBoolean(screen.proPrefs, "lock", false);
                }
            } else if (screen.action == 3) {
                // Writes the current orderi under "dietitian" and the message under "info"; the
                // next line reads "dietitian" back into orderi.
                AppUtils.putStrings(screen.orderPrefs.edit(), "dietitian", screen.orderi, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Falls back to a single space when orderPrefs has no "dietitian" entry.
                screen.orderi = screen.orderPrefs.getString("dietitian", " ");
                screen.countPrefs.getString("info", " ");
            } else if (screen.action == 4) {
                AppUtils.putStrings(screen.orderPrefs, "diet.chart", "", "info1", "");
                screen.countPrefs.getString("diet.chart", "");
                screen.countPrefs.getString("info1", "");
            }
        }
    }

}
