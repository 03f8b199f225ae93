/*
 * Handles the billing client's answer to a consume request for a Diagnosis screen. It updates
 * stored values according to the pendingAction set by the click handlers when the purchase was
 * launched. The debug message is always logged. Response code 0 is the library's OK value, and any
 * other code stops after the log.
 */
package app.dialog.action;

import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

public class DiagnosisStateHandler implements ConsumeResponseListener {
    public final Diagnosis diagnosis;

    public DiagnosisStateHandler(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {

        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {

            // Kind 2 (ad-close purchase) sets the check flag to false, but only when
            // paymentChecked is currently true.
            if (diagnosis.pendingAction == 2) {
                if (diagnosis.paymentChecked) {
                    AppUtils.saveBoolean(diagnosis.paymentPrefs, "check", false);
                }
            } else if (diagnosis.pendingAction == 1) {
                // Kind 1 (pro unlock) sets the lock flag to false only while the screen still has
                // proLocked set.
                if (diagnosis.proLocked) {
                    AppUtils.saveBoolean(diagnosis.proPrefs, "lock", false);
                }
            }else if (diagnosis.pendingAction == 3) {
                // Kind 3 hands the current dietitianOrder and a fixed support message to
                // AppUtils.putStrings under dietitian and info. It then reloads dietitianOrder
                // from orderPrefs, which gives a single space if the key is absent.
                AppUtils.putStrings(diagnosis.orderPrefs.edit(),"dietitian",diagnosis.dietitianOrder,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                diagnosis.dietitianOrder = diagnosis.orderPrefs.getString("dietitian", " ");
                String info1 = diagnosis.myPrefs.getString("info", " ");

            }
            else if (diagnosis.pendingAction == 4) {
                // Kind 4 hands empty strings for diet.chart and info1 to AppUtils.putStrings,
                // using the sampleuser preferences in mode 0.
                AppUtils.putStrings(diagnosis.getSharedPreferences("sampleuser", 0) ,"diet.chart","","info1","");

                String info1 = diagnosis.myPrefs.getString("diet.chart", "");
                String info2 = diagnosis.myPrefs.getString("info1", "");

            }
        }

    }
}
