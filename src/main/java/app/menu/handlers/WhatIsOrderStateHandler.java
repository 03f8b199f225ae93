/*
 * Reacts to a result for whatisstaph by updating stored preferences according to
 * activity.pendingAction, the number the purchase buttons set before starting a flow. It acts only
 * when field a of the result is 0. Action 2 clears "check" in paymentPrefs, action 1 clears "lock"
 * in proPrefs, action 3 stores orderNumber with an instruction message in orderPrefs, and action 4
 * blanks "diet.chart" and "info1" in the "sampleuser" file. Field b is logged before any check,
 * and other values change nothing.
 */
package app.menu.handlers;

import android.util.Log;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.whatisstaph;

public class WhatIsOrderStateHandler implements c.a.a.a.g {

    public final whatisstaph activity;

    public WhatIsOrderStateHandler(whatisstaph whatisstaph) {
        this.activity = whatisstaph;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String out) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // The write happens only while paymentChecked is true.
                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }

            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {
                activity.orderPrefs.edit().putString("dietitian", activity.orderNumber)
                        .putString("info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-").apply();
                // Reads back the order number just stored, using " " if the entry is missing.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String today = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is the value of Context.MODE_PRIVATE.
                activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").apply();
                activity.getSharedPreferences("sampleuser", 0).edit().putString("info1", "").apply();
                String diet = activity.myPrefs.getString("diet.chart", "");
                String today2 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
