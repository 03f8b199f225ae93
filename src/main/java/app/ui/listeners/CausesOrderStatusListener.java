/*
 * Handles the result of consuming a purchase for the Howtomeasuretemperature activity. The
 * activity's pendingAction code decides which stored flag or text is updated. Codes 1 to 4 each
 * touch a different preferences entry. Any other code, or any non-OK result, leaves storage
 * unchanged.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;

public class CausesOrderStatusListener implements ConsumeResponseListener {
    public final Howtomeasuretemperature activity;

    public CausesOrderStatusListener(final Howtomeasuretemperature activity) {
        this.activity = activity;
    }

    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        // The debug message is logged before the response check, so failed consumes are logged
        // too.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            // Code 2 clears "check" only while isPaymentChecked is true; if it is already false,
            // nothing is written.
            if (this.activity.pendingAction == 2) {
                if (this.activity.isPaymentChecked) {
                    AppUtils.saveBoolean(this.activity.paymentPrefs, "check", false);
                }
            }
            else if (this.activity.pendingAction == 1) {
                // Code 1 clears "lock" in proPrefs only while isLocked is true.
                if (this.activity.isLocked) {
                    AppUtils.saveBoolean(this.activity.proPrefs, "lock", false);
                }
            }
            else if (this.activity.pendingAction == 3) {
                final SharedPreferences.Editor edit = this.activity.dietPrefs.edit();
                // The editor is passed with two key/value pairs: the current dietitianInfo under
                // "dietitian" and a fixed instruction text under "info".
                AppUtils.putStrings(edit, "dietitian", this.activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianInfo is refreshed from dietPrefs, falling back to a single space when
                // the key is absent.
                this.activity.dietitianInfo = this.activity.dietPrefs.getString("dietitian", " ");
                this.activity.myPrefs.getString("info", " ");
            }
            else if (this.activity.pendingAction == 4) {
                // Code 4 hands over the preferences themselves, not an editor, and blanks both
                // "diet.chart" and "info1".
                AppUtils.putStrings(this.activity.dietPrefs, "diet.chart", "", "info1", "");
                this.activity.myPrefs.getString("diet.chart", "");
                this.activity.myPrefs.getString("info1", "");
            }
        }
    }
}
