/*
 * Runs the a callback of c.a.a.a.g for typesofstaph. It logs the result's field b and, only when
 * field a is 0, acts on the pendingAction code set by SkuDetailsListener before the flow began.
 * Codes 2 and 1 pass false for "check" or "lock" to AppUtils.saveBoolean, each only while its
 * activity flag is true. Code 3 stores dietitian order text, and code 4 writes empty strings to
 * the "sampleuser" preferences.
 */
package app.menu.handlers;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;

public class TypesPurchaseStateListener implements c.a.a.a.g {
    public final typesofstaph activity;

    public TypesPurchaseStateListener(typesofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            } else if (activity.pendingAction == 1) {
                if (activity.lockEnabled) {

                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);

                }

            } else if (activity.pendingAction == 3) {

                // Saves dietitianInfo under "dietitian" with a fixed instruction under "info",
                // then reloads "dietitian" into dietitianInfo with a single space as fallback.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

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
