/*
 * Handles the outcome of a purchase on a kawaskidiseases screen. It logs the result's field b
 * under tag "ContentValues" and, when field a is 0, updates stored state chosen by
 * activity.pendingAction. Code 2 and code 1 pass false for "check" and "lock" to
 * AppUtils.saveBoolean, each only while the matching in-memory flag is true. Code 3 stores
 * dietitian info with an order-number note and reloads dietitianInfo, while code 4 writes empty
 * diet-chart strings. Any other code, or a nonzero a, changes nothing.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;
import app.util.AppUtils;

public class KawasakiPurchaseResultListener implements c.a.a.a.g {

    public final kawaskidiseases activity;

    public KawasakiPurchaseResultListener(kawaskidiseases activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which product the finished purchase was started for
            if (activity.pendingAction == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                String orderId1 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian", activity.dietitianInfo,"info", orderId1);
                // Re-read from dietPrefs so the field follows what was just handed to putStrings,
                // with " " as the fallback.
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                String infoStatus = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                String dietChartStatus = activity.myPrefs.getString("diet.chart", "");
                String infoStatus = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
