/*
 * Handles the purchase response for the eczema causes screen: it logs billingResult.b under the
 * "ContentValues" tag and, only when the code is 0, updates preferences according to the
 * pendingAction that PurchaseButtonBinder's handlers set.
 */
package app.eczema.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Eczema.Causes_of_eczema;

import app.util.AppUtils;

public class PurchaseResponseListener implements c.a.a.a.g {
    public final Causes_of_eczema activity;

    public PurchaseResponseListener(Causes_of_eczema activity) {
        this.activity = activity;

    }


    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // 2 clears "check" in paymentPrefs only if paymentChecked is true, and 1 clears "lock"
            // in proPrefs only while locked, so nothing is written when those fields are already
            // false.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }

            } else if (activity.pendingAction == 3) {


                // The current orderNumber goes under "dietitian" with an instruction text under
                // "info", then orderNumber is read back from dietitianPrefs with a single space as
                // default.
                AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.orderNumber = activity.dietitianPrefs.getString("dietitian", " ");
                String firstTime = activity.appPrefs.getString("info", " ");


            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");


                String diet_token = activity.appPrefs.getString("diet.chart", "");
                String second_time = activity.appPrefs.getString("info1", "");


            }
        }
    }
}
