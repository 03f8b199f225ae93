/*
 * Runs after a purchase is consumed for a chickenpox1 activity and, on an OK result, uses
 * activity.purchaseaction to pick a stored change. Code 2 clears "check", 1 clears "lock", 3 saves
 * the dietitian text with an instruction message, and 4 writes empty "diet.chart" and "info1"
 * values to the "sampleuser" preferences. Other codes, and failed consumes, leave everything as it
 * was.
 */
package app.billing.ui;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

import app.util.AppUtils;

public class PurchaseActionListener implements ConsumeResponseListener {

    public final chickenpox1 activity;

    public PurchaseActionListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // Every result's debug message is logged, successful or not.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Update stored state according to the action that started the purchase
            if (activity.purchaseaction == 2) {
                // The stored "check" is set to false only while the activity's check field is
                // true; the field itself is not changed.
                if (activity.check)
                    AppUtils.saveBoolean(activity.mSharedPreferencepayment, "check", false);
            } else if (activity.purchaseaction == 1) {
                // Only the stored "lock" becomes false; activity.lock keeps its value in this
                // method.
                if (activity.lock)
                    AppUtils.saveBoolean(activity.mSharedPreferencePro, "lock", false);
            } else if (activity.purchaseaction == 3) {
                // Writes the current dietitian text together with a fixed note asking the user to
                // email the order number to support.
                AppUtils.putStrings(activity.mFreshPreferences.edit(), "dietitian",
                        activity.dietitian,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitian is read back from mFreshPreferences and falls back to a single space
                // when the key is missing.
                activity.dietitian = activity.mFreshPreferences.getString("dietitian", " ");
                activity.mSharedPreference.getString("info", " ");
            } else if (activity.purchaseaction == 4) {
                // A mode value of 0 equals Context.MODE_PRIVATE, so this edits the app-private
                // "sampleuser" file.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart",
                        "",
                        "info1", "");
                activity.mSharedPreference.getString("diet.chart", "");
                activity.mSharedPreference.getString("info1", "");
            }
        }

    }
}
