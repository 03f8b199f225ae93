/*
 * Runs after a purchase is consumed for a chickenpox6 activity and, on an OK result, updates
 * stored state chosen by activity.pendingAction. Code 2 clears the "check" flag, 1 clears the
 * "lock" flag, 3 saves the dietitian text with an info message, and 4 writes empty strings into
 * the "sampleuser" preferences. Any other code, or a non-OK result, changes nothing.
 */
package app.billing.ui;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.ChickenPox.chickenpox6;

import app.util.AppUtils;

public class ProPurchaseActionListener implements ConsumeResponseListener {

    public final chickenpox6 activity;

    public ProPurchaseActionListener(chickenpox6 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // The debug message is logged for every result, before the response code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Update stored state according to the action that started the purchase
            if (activity.pendingAction == 2) {
                boolean checkFlag = activity.paymentChecked;
                // Writes only while the in-memory flag is still true; the field itself stays
                // unchanged, and only the stored "check" becomes false.
                if (checkFlag)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            } else if (activity.pendingAction == 1) {
                boolean lockFlag = activity.proLocked;
                // Only the stored "lock" value is cleared; activity.proLocked keeps its current
                // value in this method.
                if (lockFlag)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            } else if (activity.pendingAction == 3) {
                // Saves the current dietitianText together with a fixed instruction asking the
                // user to email the order number.
                AppUtils.putStrings(activity.userPrefs.edit(), "dietitian", activity.dietitianText,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The field is reloaded from userPrefs, with a single space as the default if the
                // key is absent.
                activity.dietitianText = activity.userPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE, so this writes to the app-private "sampleuser"
                // file.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }

    }
}
