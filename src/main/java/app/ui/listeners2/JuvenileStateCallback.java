/*
 * Updates the juveniledarmeto activity's preferences after a billing completion callback,
 * branching on the purchaseType number that JuvenileSkuListener stores before starting a flow.
 * Field b of the result is logged first; only a result whose a field is 0 leads to a write. Type 2
 * passes false for "check", 1 passes false for "lock", 3 stores orderNumber with a fixed note, and
 * 4 passes empty strings.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

/**
 * JuvenileStateCallback.java
 * Consume callback that stores the purchase state for the pending action.
 */
public class JuvenileStateCallback implements g {
    /**
     * Supplies purchaseType, the flags paymentCheck and proLocked, and the orderPrefs,
     * paymentPrefs and proPrefs stores used below.
     */
    private final juveniledarmeto activity;

    public JuvenileStateCallback(juveniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.purchaseType == 2) {
                // The write for type 2 is skipped when paymentCheck is already false.
                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.purchaseType == 1) {
                // For type 1, false goes to "lock" in proPrefs only while proLocked is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.purchaseType == 3) {
                // Writes the current dietitianNumber and a fixed note to infoPrefs, then reloads
                // it from the same prefs, defaulting to " ".
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.ratePrefs.getString("info", " ");
            } else if (activity.purchaseType == 4) {
                // Hands orderPrefs and empty strings for "diet.chart" and "info1" to
                // AppUtils.putStrings.
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.ratePrefs.getString("diet.chart", "");
                activity.ratePrefs.getString("info1", "");
            }
        }
    }
}
