/*
 * Responds to the billing library's consume result for the Causesoffever screen by updating
 * preferences according to the pendingAction code that CauseOfFeverButtonBinder set before the
 * purchase. Code 2 clears the payment "check" flag, code 1 clears the pro "lock" flag, and code 3
 * writes the dietitian order number along with an info message.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Causesoffever;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class CauseOfFeverResultHandler implements ConsumeResponseListener {
    public final Causesoffever causesOfFever;

    public CauseOfFeverResultHandler(Causesoffever activity) {
        causesOfFever = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The debug message is logged for every result, whether it succeeded or failed, under the
        // statically imported ContentValues.TAG.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            if (causesOfFever.pendingAction == 2) {
                // The flag is written only while paymentChecked is true. The activity's own field
                // is not changed here.
                if (causesOfFever.paymentChecked) {
                    AppUtils.saveBoolean(causesOfFever.paymentPrefs, "check", false);
                }
            } else if (causesOfFever.pendingAction == 1) {
                if (causesOfFever.proLocked) {
                    AppUtils.saveBoolean(causesOfFever.proPrefs, "lock", false);
                }
            } else if (causesOfFever.pendingAction == 3) {
                AppUtils.putStrings(causesOfFever.chartPrefs.edit(), "dietitian", causesOfFever.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reads back the value just passed to putStrings, with " " as the default if the
                // key is absent.
                causesOfFever.dietitianNumber = causesOfFever.chartPrefs.getString("dietitian", " ");
                causesOfFever.myPrefs.getString("info", " ");

            } else if (causesOfFever.pendingAction == 4) {
                AppUtils.putStrings(causesOfFever.chartPrefs, "diet.chart", "", "info1", "");

                causesOfFever.myPrefs.getString("diet.chart", "");
                causesOfFever.myPrefs.getString("info1", "");
            }
        }
    }
}
