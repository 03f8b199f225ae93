/*
 * Consume-result callback for the Foodthatmadesick screen. It acts only when consumption reports
 * OK, and it branches on activity.pendingAction, which the product binder sets just before
 * launching a purchase flow. Action 2 clears "check" in pref2 when paymentChecked is true, and
 * action 1 clears "lock" in pref when locked is true. Action 3 hands the dietitian value and an
 * info message to AppUtils.putStrings with pref4's editor. Action 4 writes empty diet.chart and
 * info1 strings to the "sampleuser" preferences. Any other pendingAction value leaves preferences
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
import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;

public class FoodPrefsCallback implements ConsumeResponseListener {

    public final Foodthatmadesick activity;

    public FoodPrefsCallback(Foodthatmadesick activity) {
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
                    AppUtils.saveBoolean(activity.pref2, "check", false);
                }

            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.pref, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.pref4.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianValue, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianValue is then read back from pref4, with a single space as the default
                // when the key is absent.
                activity.dietitianValue = activity.pref4.getString("dietitian", " ");
                String title = activity.pref3.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is the same value as Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String target = activity.pref3.getString("diet.chart", "");
                String deliveryInfo = activity.pref3.getString("info1", "");
            }
        }
    }
}
