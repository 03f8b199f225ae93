/*
 * Handles billingClient's callback that carries a result and a token string. It logs the result's
 * message b and, when code a is 0, updates preferences according to the pendingAction value set by
 * the ProductQueryListener handlers.
 */
package app.diet.listeners4;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Pnemonia.pnemonia5;

public class PurchaseStateListener implements c.a.a.a.g {

    public final pnemonia5 activity;

    public PurchaseStateListener(pnemonia5 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Value 2 is set by the ads views. "check" is set to false in paymentPrefs only if
            // paymentChecked is true.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Value 1 is set by the unlock views. "lock" is cleared only while proLocked is
                // true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Value 3 is shared by order and consult buttons. The current orderNumber and a
                // fixed notice go to AppUtils.putStrings, then orderNumber is reread from
                // orderPrefs with " " as fallback.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String order = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String chart = activity.myPrefs.getString("diet.chart", "");
                String chartinfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
