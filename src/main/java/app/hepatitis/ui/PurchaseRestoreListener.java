/*
 * Implements the g callback. It logs the result's b field and, when its a field is 0, saves an
 * outcome chosen by activity.pendingAction, which PurchaseQueryListener's handlers set. Code 2
 * clears "check" in paymentPrefs, code 1 clears "lock" in proPrefs, and code 3 writes
 * dietitianInfo and an order note into orderPrefs. Code 4 writes empty strings into the
 * "sampleuser" preferences, and any other code writes nothing.
 */
package app.hepatitis.ui;

import android.content.SharedPreferences;
import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.Hepatitis.Activity1;

public class PurchaseRestoreListener implements g {
    public final Activity1 activity;

    public PurchaseRestoreListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, String purchaseToken) {
        Log.i("ContentValues", responseCode.b);
        // A non-zero a field skips every branch, so a failed result changes no preferences.
        if (responseCode.a == 0) {
            // Store the result according to the button that started the purchase.
            if (activity.pendingAction == 2) {
                // The flag is written only while checkPayment is true, so a repeat call after it
                // is false leaves paymentPrefs untouched.
                if (activity.checkPayment) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockEnabled) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.dietitianInfo);
                editor.putString("info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory SharedPreferences at once, so this read returns
                // the dietitianInfo just written.
                activity.dietitianInfo = activity.orderPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String info1 = activity.myPrefs.getString("info1", "");

            }
        }

    }
}
