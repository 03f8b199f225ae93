/*
 * Reacts to a purchase result for an rsv2 activity by logging the result's b field and, when the a
 * field is 0, branching on the pendingAction code that the purchase listener stored before calling
 * billingClient.b. Code 2 passes false for "check" to AppUtils.saveBoolean when paymentChecked is
 * set, and code 1 does the same for "lock" when locked is set. Code 3 stores the dietitian number
 * and an info message, then reloads the number.
 */
package app.billing.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.RSV.rsv2;
import app.util.AppUtils;

public class Rsv2PurchaseResultHandler implements c.a.a.a.g {

    public final rsv2 activity;

    public Rsv2PurchaseResultHandler(rsv2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String str) {
        // Logged before the check, so results whose a field is not 0 are logged as well.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase button started the billing flow
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                    return;
                }
                return;
            }
            if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    return;
                }
                return;
            }
            if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
                return;
            }
            if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
