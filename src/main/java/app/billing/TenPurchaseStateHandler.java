/*
 * Turns the result of consuming an in-app purchase on TenActivity into saved preference flags. The
 * buy buttons wired by TenSkuDetailsListener store a code in activity.pending_option before they
 * launch the billing flow. When consumption reports OK, this handler reads that code to choose
 * which preference store to update. All state lives on the activity, so the handler must be built
 * with the same activity instance that started the purchase.
 */
package app.billing;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.HandFoodMouth.TenActivity;

public class TenPurchaseStateHandler implements ConsumeResponseListener {

    public final TenActivity activity;

    public TenPurchaseStateHandler(TenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String
            purchaseToken) {
        // The debug message is logged for every result, failures included, before the response
        // code is checked.
        Log.i(ContentValues.TAG, billingResult.getDebugMessage());
        // Any non-OK code leaves every preference untouched, so a failed consume unlocks nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction is set by the buy buttons before the billing flow starts
            if (activity.pending_option == 2) {
                // Example: a tap on ads_cross1 sets pending_option to 2, and after an OK consume,
                // only while check is true, check is written as false to paymentPreferences.
                if (activity.check) {
                    SharedPreferences.Editor editor = activity.paymentPreferences.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pending_option == 1) {
                // Code 1 comes from the pro buttons, which only start a purchase while lock is
                // true, and this writes lock as false to proPreferences.
                if (activity.lock) {
                    SharedPreferences.Editor editor = activity.proPreferences.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pending_option == 3) {
                SharedPreferences.Editor editor = activity.orderPreferences.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so reading dietitian back
                // here returns the value just written.
                activity.dietitian = activity.orderPreferences.getString("dietitian", " ");
                activity.myPreferences.getString("info", " ");
            } else if (activity.pending_option == 4) {
                SharedPreferences.Editor editor = activity.orderPreferences.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPreferences.getString("diet.chart", "");
                activity.myPreferences.getString("info1", "");
            }
        }
    }

}
