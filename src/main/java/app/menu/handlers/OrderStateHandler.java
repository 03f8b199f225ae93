/*
 * Reacts to a result for causesofstaph by updating stored preferences according to
 * activity.purchaseType, the number the purchase buttons set just before they start a flow. It
 * proceeds only when field a of the result is 0. Type 2 clears the "check" flag, type 1 clears the
 * "lock" flag, type 3 saves orderNumber with an instruction message, and type 4 blanks two entries
 * in the "sampleuser" file. Field b is logged first in every case, and any other type changes
 * nothing.
 */
package app.menu.handlers;

import android.util.Log;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.causesofstaph;

public class OrderStateHandler implements c.a.a.a.g {
    public final causesofstaph activity;

    public OrderStateHandler(causesofstaph causesofstaph) {
        this.activity = causesofstaph;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String out) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.purchaseType == 2) {
                // The flag is written only while checkPayment is true.
                if (activity.checkPayment) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }

            } else if (activity.purchaseType == 1) {
                if (activity.lockEnabled) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.purchaseType == 3) {
                activity.dietPrefs.edit().putString("dietitian", activity.orderNumber)
                        .putString("info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-").apply();
                // The value just stored is read back, with " " as the fallback if the entry is
                // absent.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                String today = activity.myPrefs.getString("info", " ");
            } else if (activity.purchaseType == 4) {
                // Mode 0 equals Context.MODE_PRIVATE.
                activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").apply();
                activity.getSharedPreferences("sampleuser", 0).edit().putString("info1", "").apply();
                String diet = activity.myPrefs.getString("diet.chart", "");
                String today2 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
