/*
 * Logs the result's b string under the tag "ContentValues" and, only when its a field is 0, writes
 * preferences chosen by activity.pendingAction, which ElevenSkuListener sets on each purchase
 * click. 2 and 1 pass false for "check" or "lock" to AppUtils.saveBoolean, guarded by
 * isPaymentChecked or isLocked; 3 stores orderNumber and a message under "dietitian" and "info" in
 * dietPrefs.
 */
package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.ElevenActivity;
import app.util.AppUtils;

public class ElevenStateListener implements c.a.a.a.g {
    public final ElevenActivity activity;

    public ElevenStateListener(ElevenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e result, String purchaseToken) {
        Log.i("ContentValues", result.b);
        // Any other a value, or a pendingAction outside 1 to 4, writes nothing.
        if (result.a == 0) {
            if (activity.pendingAction == 2) {
                if (activity.isPaymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the stored number back into orderNumber, falling back to a single space
                // when the key is missing.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
