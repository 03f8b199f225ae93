/*
 * Runs after Activity1 consumes a purchase. It logs the debug message and, on an OK result,
 * updates preferences according to pendingAction. Action 2 clears "check" when isPaymentChecked is
 * set; 1 clears "lock" when isLocked is set; 3 stores dietitianInfo and an instruction text and
 * reloads dietitianInfo; 4 writes empty strings under "diet.chart" and "info1". Any other value
 * changes nothing.
 */
package app.purchase.ui;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;

import app.util.AppUtils;

public class PurchaseResultHandler implements ConsumeResponseListener {
    public final Activity1 activity;

    public PurchaseResultHandler(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // The flag guard means false is written only when the activity still has its
                // payment flag set.
                if (activity.isPaymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            } else if (activity.pendingAction == 1) {
                // "lock" is written as false only while the activity is locked, so a second
                // consumption on an unlocked activity does nothing.
                if (activity.isLocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            } else if (activity.pendingAction == 3) {
                // Stores the current dietitianInfo under "dietitian" and the instruction text
                // under "info" through an editor on dietitianPrefs.
                AppUtils.putStrings(activity.dietitianPrefs.edit(),
                        "dietitian",
                        activity.dietitianInfo,
                        "info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                // dietitianInfo is reloaded from the same preferences, with a single space as the
                // default when "dietitian" is absent.
                activity.dietitianInfo=activity.dietitianPrefs.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Action 4 is not set by any handler in OptionButtonsListener; it writes empty
                // strings under "diet.chart" and "info1" in dietitianPrefs.
                AppUtils.putStrings(activity.dietitianPrefs,
                        "diet.chart",
                        "",
                        "info1",
                        "");
                activity.menuPrefs.getString("diet.chart", "");
                activity.menuPrefs.getString("info1", "");
            }
        }
    }


}
