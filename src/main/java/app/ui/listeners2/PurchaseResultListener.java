/*
 * Handles the outcome of a purchase on a childhoodarthritis screen. It logs field b of the result
 * under tag "ContentValues" and, when field a is 0, branches on activity.pendingAction. Code 2 and
 * code 1 hand false for "check" and "lock" to AppUtils.saveBoolean, each only while paymentChecked
 * or locked is true. Code 3 saves dietitian info plus an order-number note through an editor of
 * orderInfoPrefs and reloads dietitianInfo. Code 4 writes empty diet-chart strings, and other
 * codes do nothing.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.childhoodarthritis;
import app.util.AppUtils;

public class PurchaseResultListener implements c.a.a.a.g {

    public final childhoodarthritis activity;

    public PurchaseResultListener(childhoodarthritis activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which product the finished purchase was started for
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.lockPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                String orderId1 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(activity.orderInfoPrefs.edit(), "dietitian", activity.dietitianInfo, "info", orderId1);
                // Reloaded from orderInfoPrefs so the field matches the stored value, with " "
                // when the key is absent.
                activity.dietitianInfo = activity.orderInfoPrefs.getString("dietitian", " ");
                String infoStatus = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderInfoPrefs, "diet.chart", "", "info1", "");
                String dietChartStatus = activity.myPrefs.getString("diet.chart", "");
                String infoStatus = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
