/*
 * Logs field b of the received c.a.a.a.e under the tag "ContentValues". When its field a is 0, it
 * updates preferences according to activity.pendingAction, which the Activity1ProductListener
 * buttons set before each flow. Code 2 clears "check", 1 clears "lock", 3 stores the dietitian
 * order with an info text, and 4 blanks two keys in "sampleuser". Any other code changes nothing.
 */
package app.diet.listeners2;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Lactose.Activity1;

public class Activity1PurchaseStateListener implements c.a.a.a.g {
    public final Activity1 activity;

    public Activity1PurchaseStateListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // The log comes before the status test, so a non-zero result is logged as well.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            // pendingAction records which purchase flow was started last.

            if (activity.pendingAction ==2) {
                // Writes false only while adsEnabled is true; the field itself is left unchanged
                // here.
                if (activity.adsEnabled) {

                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Clears "lock" in proPrefs only while locked is true; locked itself is not
                // changed here.
                if (activity.locked==true) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Saves the current dietitianOrder under "dietitian" and the instruction text
                // under "info". The next line reloads dietitianOrder from "dietitian", falling
                // back to " " when the key is absent.
                AppUtils.putStrings(activity.dietPrefs.edit(),
                        "dietitian", activity.dietitianOrder,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianOrder = activity.dietPrefs.getString("dietitian", " ");
                activity.appPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4){
                // No button in Activity1ProductListener sets code 4. This branch writes empty
                // strings to "diet.chart" and "info1" in the separate "sampleuser" preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1", "");
                activity.appPrefs.getString("diet.chart", "");
                activity.appPrefs.getString("info1", "");
            }

        }

    }
}
