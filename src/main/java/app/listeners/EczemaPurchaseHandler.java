/*
 * Callback a logs the result's b field. Only when its a field is 0 does it update stored state on
 * tipstopreventchildeczema, choosing by activity.pendingAction, which EczemaSkuDetailsListener
 * sets to 2, 1 or 3 before each call to billingClient.b. Code 2 passes "check" and false to
 * AppUtils.saveBoolean, code 1 passes "lock" and false, code 3 stores the dietitian info with a
 * message, and code 4 writes empty strings to "sampleuser".
 */
package app.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

public class EczemaPurchaseHandler implements c.a.a.a.g {

    public final tipstopreventchildeczema activity;

    public EczemaPurchaseHandler(tipstopreventchildeczema activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            // Update the stored state for the purchase that was started
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            } else if (activity.pendingAction == 1) {
                // This gate matches EczemaSkuDetailsListener, which starts a code 1 flow only
                // while proLocked is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }

            } else if (activity.pendingAction == 3) {
                // dietitianInfo is written first and then reloaded from dietPrefs, with a single
                // space as the default.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.appPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Mode 0 equals Context.MODE_PRIVATE; the reads below use appPrefs, not
                // "sampleuser".
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart","", "info1", "");
                activity.appPrefs.getString("diet.chart", "");
                activity.appPrefs.getString("info1", "");
            }
        }
    }
}
