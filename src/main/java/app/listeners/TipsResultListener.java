/*
 * Logs the result's field b and, when field a is 0, updates stored preferences for the
 * Tipstopreventheatrashes activity according to the pendingAction that TipsPurchaseListener set.
 * Code 2 writes false to "check" in paymentPrefs, code 1 writes false to "lock" in proPrefs, code
 * 3 stores the order number and an info message in dietPrefs, and code 4 writes empty strings into
 * the "sampleuser" preferences. Any other value changes nothing.
 */
package app.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.Tipstopreventheatrashes;

public class TipsResultListener implements c.a.a.a.g {

    public final Tipstopreventheatrashes activity;

    public TipsResultListener(Tipstopreventheatrashes activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // Writes only when paymentChecked is already true. commit() writes synchronously
                // on the calling thread.
                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).commit();

                }
            } else if (activity.pendingAction == 1) {
                // Writes only while locked is true, matching the case in which
                // TipsPurchaseListener starts the unlock flow.
                if (activity.locked) {
                    activity.proPrefs.edit().putBoolean("lock", false).commit();

                }
            } else if (activity.pendingAction == 3) {//memorizing previous order number.

                SharedPreferences.Editor dietPrefsEdit = activity.dietPrefs.edit();
                // If orderNumber is null, putString removes the key, and the read-back below then
                // sets the field to " ".
                dietPrefsEdit.putString("dietitian", activity.orderNumber);
                dietPrefsEdit.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietPrefsEdit.commit();
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor dietPrefsEdit = activity.getSharedPreferences("sampleuser", 0).edit();
                dietPrefsEdit.putString("diet.chart", "");
                dietPrefsEdit.putString("info1", "");
                dietPrefsEdit.commit();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
