/*
 * Handles the result of consuming a purchase on symptomsofkawasakidieases. It logs the billing
 * debug message and, only when the result is OK, updates preferences based on the pendingAction
 * set by SymptomsButtonsBinder. Code 2 clears "check" in paymentPrefs if paymentChecked is set,
 * and 1 clears "lock" in proPrefs if locked is set. Code 3 stores dietitian and a fixed message in
 * contentPrefs, and 4 blanks "diet.chart" and "info1". Other codes fall through every branch and
 * change nothing.
 */
package app.ui.listeners2;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofkawasakidieases;

public class SymptomsPurchaseResultListener implements ConsumeResponseListener {
    public final symptomsofkawasakidieases activity;

    public SymptomsPurchaseResultListener(symptomsofkawasakidieases symptomsofkawasakidieases) {
        this.activity = symptomsofkawasakidieases;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The debug message is logged for every result, including failures, before the response
        // code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (activity.pendingAction == 2){
                if (activity.paymentChecked){
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();

                }
            }else if (activity.pendingAction == 1){
                if (activity.locked){
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }

            }else if (activity.pendingAction == 3){
                SharedPreferences.Editor editor = activity.contentPrefs.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // Reading "dietitian" straight after apply() returns the value just put, because
                // apply() updates the in-memory map at once.
                activity.dietitian = activity.contentPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            }else if (activity.pendingAction == 4){
                SharedPreferences.Editor editor = activity.contentPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
