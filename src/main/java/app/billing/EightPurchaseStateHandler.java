/*
 * Turns the result of consuming an in-app purchase on EightActivity into saved preference flags.
 * The buy buttons wired by EightSkuDetailsListener store a code in activity.pendingAction before
 * they launch the billing flow. When consumption reports OK, this handler reads that code to
 * choose which preference store to update and what to write. All state lives on the activity, so
 * the handler must be built with the same activity instance that started the purchase.
 */
package app.billing;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

public class EightPurchaseStateHandler implements ConsumeResponseListener {

    public final EightActivity activity;

    public EightPurchaseStateHandler(EightActivity activity) {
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
            if (activity.pendingAction == 2) {
                // Example: a tap on AdsCross1 sets pendingAction to 2, and after an OK consume,
                // only while payment is true, check is written as false to prefs3.
                if (activity.payment) {
                    SharedPreferences.Editor editor = activity.prefs3.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.liteVersion) {
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.prefs1.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so reading dietitian back
                // here returns the value just written.
                activity.dietitian = activity.prefs1.getString("dietitian", " ");
                activity.prefs4.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                SharedPreferences.Editor editor = activity.prefs1.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.prefs4.getString("diet.chart", "");
                activity.prefs4.getString("info1", "");
            }
        }
    }

}
