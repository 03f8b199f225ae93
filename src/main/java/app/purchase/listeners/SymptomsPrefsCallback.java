/*
 * Consume-result callback for the symptoms screen. It acts only when consumption reports OK, and
 * it branches on activity.pendingAction, which SymptomsProductBinder sets just before launching a
 * purchase flow. Action 2 clears "check" in paymentPreferences when paymentChecked is true, and
 * action 1 clears "lock" in proPreferences when locked is true. Action 3 hands the order number
 * and an info message to AppUtils.putStrings with dietPreferences' editor. Action 4 writes empty
 * diet.chart and info1 strings to the "sampleuser" preferences. Any other value leaves preferences
 * untouched.
 */
package app.purchase.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.symptoms;

public class SymptomsPrefsCallback implements ConsumeResponseListener {

    public final symptoms activity;

    public SymptomsPrefsCallback(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String s) {
        // The debug message is logged under ContentValues.TAG before the response code is checked,
        // so failures are logged too.
        Log.i(TAG, result.getDebugMessage());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction is not cleared here, so it keeps the last value set by a button click.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPreferences, "check", false);
                }

            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPreferences, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.dietPreferences.edit();
                AppUtils.putStrings(editor, "dietitian", activity.orderNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is then read back from dietPreferences, with a single space as the
                // default when the key is absent.
                activity.orderNumber = activity.dietPreferences.getString("dietitian", " ");
                String title = activity.myPreferences.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is the same value as Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String target = activity.myPreferences.getString("diet.chart", "");
                String deliveryInfo = activity.myPreferences.getString("info1", "");
            }
        }
    }
}
