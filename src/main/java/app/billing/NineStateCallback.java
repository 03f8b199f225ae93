/*
 * Logs the result's b text under ContentValues.TAG. When the result code a is 0, it branches on
 * NineActivity.pendingAction, which NineButtonsListener sets just before each purchase call.
 * Actions 2 and 1 pass false for the keys "check" and "lock" to AppUtils.saveBoolean. Actions 3
 * and 4 pass string pairs for orderPrefs to AppUtils.putStrings.
 */
package app.billing;

import static android.content.ContentValues.TAG;

import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.HandFoodMouth.NineActivity;

public class NineStateCallback implements c.a.a.a.g {
    public final NineActivity activity;

    public NineStateCallback(NineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // false is saved only while paymentChecked is true; otherwise this branch does
                // nothing.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianNumer, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads "dietitian" back after the write, falling back to a single space when the
                // key is absent.
                activity.dietitianNumer = activity.orderPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                String s1 = activity.myPrefs.getString("diet.chart", "");
                String s2 = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
