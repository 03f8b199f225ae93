/*
 * Callback for the Howtopreventfever screen. It logs billingResult.b, then updates preferences
 * only when billingResult.a is 0. With pendingAction 2 it sets "check" false in paymentPrefs if
 * paid is true. With 1 it sets "lock" false in proPrefs if locked is true. With 3 it stores
 * dietitianNumber and an instruction text in ashishPrefs, and with 4 it blanks "diet.chart" and
 * "info1" there. PreventFeverPurchaseListener sets pendingAction before each flow, which is how
 * the two cooperate.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Fever.Howtopreventfever;

public class PreventFeverPurchaseStateListener implements c.a.a.a.g {
    public final Howtopreventfever activity;

    public PreventFeverPurchaseStateListener(Howtopreventfever activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // The log happens before the code check, so results with every code are logged.
        Log.i(TAG, billingResult.b);
        // A nonzero code, or a pendingAction outside 1 to 4, leaves every preference untouched.
        // purchaseToken is not read.
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paid) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 3) {
                // Both the order and consult buttons lead here, because both set pendingAction 3.
                SharedPreferences.Editor editor = activity.ashishPrefs.edit();
                editor.putString("dietitian", activity.dietitianNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory map at once, so this read returns the value just
                // written. If dietitianNumber was null, putString removed the key and the read
                // yields " ".
                activity.dietitianNumber = activity.ashishPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                SharedPreferences.Editor editor = activity.ashishPrefs.edit();
                // Action 4 writes empty strings rather than removing the keys, so later reads of
                // these keys get "" instead of their defaults.
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
