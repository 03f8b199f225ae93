/*
 * This logs each result's b text under the tag "ContentValues". Only when the result's a field is
 * 0 does it apply causeofbabyheatrash's pending purchase. Code 2 saves "check" as false while
 * paymentChecked is true, and code 1 saves "lock" as false while proUnlocked is true. Code 3
 * stores dietitianInfo and a notice under "dietitian" and "info" in dietPrefs. Code 4 writes empty
 * "diet.chart" and "info1" values to the "sampleuser" preferences. Any other code changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.causeofbabyheatrash;

import app.util.AppUtils;

public class PurchaseStateLogger implements c.a.a.a.g {
    public final causeofbabyheatrash activity;

    public PurchaseStateLogger(causeofbabyheatrash activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proUnlocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianInfo is reloaded from dietPrefs and falls back to a single space when
                // "dietitian" is absent.
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
