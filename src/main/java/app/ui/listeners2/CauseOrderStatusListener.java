/*
 * Handles the c.a.a.a.g callback for the causesofjia screen. It logs the result's b text, and only
 * when the result's a field is 0 does it branch on the activity's pendingAction to update stored
 * preferences. The codes 1 to 4 each pick one branch. Any other code, or a nonzero a, leaves every
 * preference as it was. The callback's orderNumber parameter is not read.
 */
package app.ui.listeners2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjia;

public class CauseOrderStatusListener implements c.a.a.a.g {
    public final causesofjia activity;

    public CauseOrderStatusListener(causesofjia activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String orderNumber) {
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {

            // Code 2 writes "check" as false through paymentPrefs, and only when paymentChecked is
            // currently true, so a false flag causes no write.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Code 1 writes "lock" as false through proPrefs, guarded by the activity's locked
                // field in the same way.
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 stores the current dietitianNumber under "dietitian" and a fixed
                // instruction under "info" through an editor of orderPrefs. It then reloads
                // dietitianNumber from orderPrefs, falling back to a single space when the key is
                // absent.
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianNumber, "info", "you need to email " +
                        "this order number to our support team.Please press following Button to " +
                        "send us your order number :-");

                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                String dietInfo = activity.prefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 hands orderPrefs itself, not an editor, to putStrings, with empty strings
                // for both "diet.chart" and "info1".
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");

                String dietChart = activity.prefs.getString("diet.chart", "");
                String chartInfo = activity.prefs.getString("info1", "");
            }
        }
    }
}
