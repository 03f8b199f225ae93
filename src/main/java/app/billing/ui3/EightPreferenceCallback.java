/*
 * Logs billingResult.b and, only when billingResult.a is 0, acts on activity.pendingAction, the
 * code that EightPurchaseButtonsListener stores before each billingClient.b call. Code 2 passes
 * false under "check" to AppUtils.saveBoolean with paymentPrefs, but only while paymentChecked is
 * true, and code 1 does the same under "lock" with proPrefs while proLocked is true. Code 3 passes
 * the dietitian order number and a message to AppUtils.putStrings and reads the number back. Code
 * 4 passes empty strings for two keys in the "sampleuser" preferences.
 */
package app.billing.ui3;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Constipation.ActivityConsEight;
import app.util.AppUtils;

public class EightPreferenceCallback implements c.a.a.a.g {
    public final ActivityConsEight activity;

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG, billingResult.b);
        // For any other value of billingResult.a, no preference is touched and only the log line
        // above runs.
        if (billingResult.a == 0) {

            // The codes come from EightPurchaseButtonsListener: 2 for the adsCross layouts, 1 for
            // the unlock buttons, 3 for the order and consult buttons.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reads back from orderPrefs, falling back to a single space when "dietitian" is
                // absent.
                activity.dietitianOrderNumber = activity.orderPrefs.getString("dietitian", " ");
                String dietitianMessage = activity.myPrefs.getString("info", " ");



            } else if (activity.pendingAction == 4) {
                // Mode 0 is the value of Context.MODE_PRIVATE.
                SharedPreferences editor3 = activity.getSharedPreferences("sampleuser", 0);
                AppUtils.putStrings(editor3, "diet.chart", "", "info1", "");

                String diet = activity.myPrefs.getString("diet.chart", "");
                String info = activity.myPrefs.getString("info1", "");

            }
        }
    }

    public EightPreferenceCallback(ActivityConsEight activity) {
        this.activity = activity;
    }
}
