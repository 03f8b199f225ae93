/*
 * Grants the bought item once a consume result with field a equal to 0 arrives. It branches on
 * activity.pendingAction, which the click handlers in FoodProductDetailsListener set. Value 2
 * clears the "check" flag, 1 clears the "lock" flag, 3 stores the order number with a support note
 * in dietPrefs, and 4 writes empty diet chart entries to the "sampleuser" preferences. Any other
 * value changes nothing.
 */
package app.reflux.listeners;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;

import app.util.AppUtils;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class FoodResponseListener implements ConsumeResponseListener {
    public final Food_for_upset_stomach activity;

    public FoodResponseListener(Food_for_upset_stomach activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logs field b of the result whatever its outcome, before the success check.
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {
            // Purchase consumed
            // Update the stored preferences to grant user the items
            if (activity.pendingAction == 2) {
                // The flag is written only while paymentChecked is true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is reloaded from the "dietitian" entry, falling back to a single
                // space when the entry is absent.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.ratePrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.ratePrefs.getString("diet.chart", "");
                activity.ratePrefs.getString("info1", "");
            }

        }
    }
}
