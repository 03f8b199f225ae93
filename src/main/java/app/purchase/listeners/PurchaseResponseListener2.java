/*
 * Handles the result of consuming a purchase on the riskfactor screen. It always logs the debug
 * message. On an OK response it branches on pendingAction as set by ProductListTierListener. Code
 * 2 clears "check" in paymentPrefs, 1 clears "lock" in proPrefs, 3 stores orderNumber with an
 * instruction under "dietitian" and "info", and 4 blanks two strings in "sampleuser". Non-OK
 * responses and unknown codes change no preference.
 */
package app.purchase.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.riskfactor;

public class PurchaseResponseListener2 implements ConsumeResponseListener {

    public final riskfactor activity;

    public PurchaseResponseListener2(riskfactor activity) {
        this.activity = activity;
    }
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for every response, including failures, before the code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            if (activity.    pendingAction == 2) {
                // Code 2 comes from the ad buttons. "check" is written false only while showAds is
                // true, so an already-false showAds leaves paymentPrefs unchanged.
                if (activity.   showAds) activity.   paymentPrefs.edit().putBoolean("check", false).apply();
            }


            else if (activity.pendingAction == 1) {
                // Code 1 comes from the unlock buttons. "lock" is cleared only while proLocked is
                // true.
                if (activity  .  proLocked) activity. proPrefs.edit().putBoolean("lock", false).apply();
            }
            else if (activity.    pendingAction == 3) {
                // Code 3 covers both order and consult purchases. The current orderNumber and the
                // instruction text go into orderPrefs in one editor.
                SharedPreferences.Editor editor = activity. orderPrefs.edit();
                editor.putString("dietitian", activity. orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() has already updated the in-memory copy, so this read returns what was
                // just written. It falls back to " " only if orderNumber was null and the key was
                // removed.
                activity.  orderNumber=activity. orderPrefs.getString("dietitian", " ");
                String desc = activity.myPrefs.getString("info", " ");
            }
            else if (activity.    pendingAction == 4) {
                // Opens "sampleuser" in private mode (0) and sets both keys to empty strings
                // rather than removing them.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String diet = activity.myPrefs.getString("diet.chart", "");
                String desc1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
