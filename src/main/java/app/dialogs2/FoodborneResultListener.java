/*
 * Handles the result reported after a purchase started from the foodborne diseases screen. It logs
 * billingResult.b, and when the code a is 0 it uses activity.pendingAction, set by
 * FoodborneBillingListener's buttons, to choose the update. Action 2 clears "check" in
 * paymentPrefs, 1 clears "lock" in proPrefs, and 3 saves dietitianOrder and an info text in
 * appPrefs, then reloads dietitianOrder. Action 4 writes empty "diet.chart" and "info1" entries.
 * Any other action or a nonzero code changes nothing.
 */
package app.dialogs2;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.foodborndiseases;

public class FoodborneResultListener implements c.a.a.a.g {
    public final foodborndiseases activity;

    public FoodborneResultListener(foodborndiseases activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        // response code 0 means OK; pendingAction tells which purchase was started
        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                // The flag is cleared only while the in-memory value is still true, so a repeated
                // result does not write again.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor prefsEditor = activity.appPrefs.edit();
                AppUtils.putStrings(prefsEditor, "dietitian", activity.dietitianOrder, "info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                // A single space is the fallback when "dietitian" is absent, so dietitianOrder is
                // never null after this line.
                activity.dietitianOrder = activity.appPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.appPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }

    }
}
