/*
 * Handles the outcome callback a for a FiveActivity purchase. It branches on the
 * activity.pendingAction code that FiveProductsListener stores just before each call to
 * billingClient.b, and nothing is updated unless a equals 0.
 */
package app.ui.listeners4;

import android.util.Log;

import com.example.barun.babyappalinone.Cavity.FiveActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class FiveResultListener implements g {
    public final FiveActivity activity;

    public FiveResultListener(final FiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e billingResult, String s) {
        // Logged before the check, so every outcome leaves an entry under the tag ContentValues.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 write false only when the matching flag, gas_purchase or premium, is
            // already true.
            if (activity.pendingAction == 2) {
                if (activity.gas_purchase)
                    AppUtils.saveBoolean(activity.gas_purchasePrefs, "check", false);
            } else if (activity.pendingAction == 1) {
                if (activity.premium)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            } else if (activity.pendingAction == 3) {
                // Code 3 stores dietitianEmail and a fixed notice through the orderPrefs editor,
                // then reloads dietitianEmail from orderPrefs with a single space as the default.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianEmail,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianEmail = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
