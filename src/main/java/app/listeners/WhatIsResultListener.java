/*
 * Logs the result's field b and, when field a is 0, updates stored preferences for the
 * whatisheatrash activity according to action1, which WhatIsHeatrashPurchaseListener sets before
 * each billingClient.b call. Code 2 writes false to "check" in paymentPrefs, code 1 writes false
 * to "lock" in proPrefs, code 3 stores the dietitian value plus an info message in orderPrefs, and
 * code 4 writes empty strings into the "sampleuser" preferences. Other values change nothing.
 */
package app.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;

public class WhatIsResultListener implements c.a.a.a.g {

    public final whatisheatrash activity;

    public WhatIsResultListener(whatisheatrash activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (activity.action1 == 2) {
                // Writes only when check is already true; commit() blocks until the write
                // finishes.
                if (activity.check) {
                    activity.paymentPrefs.edit().putBoolean("check", false).commit();

                }
            } else if (activity.action1 == 1) {
                // Runs only while pro is true, the same condition under which the purchase
                // listener starts the unlock flow.
                if (activity.pro) {
                    activity.proPrefs.edit().putBoolean("lock", false).commit();
                }

            } else if (activity.action1 == 3) {
                SharedPreferences.Editor dietPrefsEdit = activity.orderPrefs.edit();
                // A null dietitian removes the key, so the read-back below sets the field to " ".
                dietPrefsEdit.putString("dietitian", activity.dietitian);
                dietPrefsEdit.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietPrefsEdit.commit();
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                activity.sharedpreferences.getString("info", " ");

            } else if (activity.action1 == 4) {

                // Mode 0 is Context.MODE_PRIVATE, so this is the app's private "sampleuser" file.
                SharedPreferences.Editor dietPrefsEdit = activity.getSharedPreferences("sampleuser", 0).edit();
                dietPrefsEdit.putString("diet.chart", "");
                dietPrefsEdit.putString("info1", "");
                dietPrefsEdit.commit();
                activity.sharedpreferences.getString("diet.chart", "");
                activity.sharedpreferences.getString("info1", "");
            }
        }
    }
}
