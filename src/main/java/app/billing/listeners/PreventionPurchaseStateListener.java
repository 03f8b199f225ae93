/*
 * Logs billingResult.b and, only when billingResult.a is 0, updates one preference store of the
 * prevention activity chosen by activity.pendingAction. A value of 2 clears "check" in
 * paymentPrefs, and 1 clears "lock" in proPrefs. A value of 3 saves orderNumber and a message in
 * dietitianPrefs, and 4 blanks two entries there. Any other value writes nothing.
 */
package app.billing.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.prevention;

import c.a.a.a.e;
import c.a.a.a.g;

public class PreventionPurchaseStateListener implements g {
    private final prevention activity;

    public PreventionPurchaseStateListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        // The log line runs before the code check, so failed results are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase flow was started
            if (activity.pendingAction ==2) {
                // With pendingAction 2 and paymentChecked false, nothing is written.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction ==1) {
                if (activity.proLocked) {
                    // Only the stored "lock" flag changes. The activity's proLocked field keeps
                    // its current value.
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction ==3) {
                SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                editor.putString("dietitian", activity.orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just put. If orderNumber was null, putString removed the key, and the read
                // yields the default " ".
                activity.orderNumber =activity. dietitianPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction ==4) {
                // PreventionProductListener only sets pendingAction to 1, 2 or 3, so this branch
                // runs only if some other code sets 4.
                SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
