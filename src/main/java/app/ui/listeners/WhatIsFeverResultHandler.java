/*
 * Handles the consume result for the Whatisfever screen and picks a preference update from the
 * pendingAction code that WhatIsFeverButtonBinder set. Code 2 clears "check" in paymentPrefs, code
 * 1 clears "lock" in proPrefs, and code 3 writes the dietitian value and an info message to
 * dietPrefs. Any non-zero response code skips every update.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Whatisfever;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class WhatIsFeverResultHandler implements ConsumeResponseListener {
    public final Whatisfever whatIsFever;

    public WhatIsFeverResultHandler(Whatisfever activity) {
        whatIsFever = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Every result is logged, including failures, under ContentValues.TAG.
        Log.i(TAG, result.getDebugMessage());
        if (result.getResponseCode() == 0) {
            if (whatIsFever.pendingAction == 2) {
                // The flag is written only while paymentChecked is true; the activity field itself
                // stays unchanged here.
                if (whatIsFever.paymentChecked) {
                    AppUtils.saveBoolean(whatIsFever.paymentPrefs, "check", false);
                }
            } else if (whatIsFever.pendingAction == 1) {
                if (whatIsFever.proLocked) {
                    AppUtils.saveBoolean(whatIsFever.proPrefs, "lock", false);
                }
            } else if (whatIsFever.pendingAction == 3) {
                AppUtils.putStrings(whatIsFever.dietPrefs.edit(), "dietitian", whatIsFever.dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads back the value just written, falling back to " " if the key is missing.
                whatIsFever.dietitianValue = whatIsFever.dietPrefs.getString("dietitian", " ");
                whatIsFever.myPrefs.getString("info", " ");
            } else if (whatIsFever.pendingAction == 4) {
                AppUtils.putStrings(whatIsFever.dietPrefs, "diet.chart", "", "info1", "");

                whatIsFever.myPrefs.getString("diet.chart", "");
                whatIsFever.myPrefs.getString("info1", "");
            }
        }
    }
}
