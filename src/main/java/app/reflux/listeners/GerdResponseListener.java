/*
 * Grants the bought item for ActivityDifferenceGERandGERD once a consume result with field a equal
 * to 0 arrives. It branches on activity.pendingAction, set by the click handlers in
 * GerdDetailsListener. Value 2 clears "check" in paymentPreferences, 1 clears "lock" in
 * proPreferences, 3 stores dietitianInfo with a support note in dietPreferences, and 4 writes
 * empty diet chart entries to "sampleuser". Any other value changes nothing.
 */
package app.reflux.listeners;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;

import app.util.AppUtils;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class GerdResponseListener implements ConsumeResponseListener {
    public final ActivityDifferenceGERandGERD activity;

    public GerdResponseListener(ActivityDifferenceGERandGERD activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logs field b of the result before the success check, so failures are logged too.
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {
            // Purchase consumed
            // Update the stored preferences to grant user the items
            if (activity.pendingAction == 2) {
                // The flag is written only while paymentChecked is true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPreferences, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPreferences, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPreferences.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianInfo is reloaded from the "dietitian" entry, falling back to a single
                // space when the entry is absent.
                activity.dietitianInfo = activity.dietPreferences.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
