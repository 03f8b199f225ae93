/*
 * Handles the billing client's answer to a consume request for a Treatment screen. It first logs
 * the debug message. Only on response code 0, the library's OK value, does it update stored
 * values. The branch is chosen by the pendingAction the purchase listener set when the flow
 * started.
 */
package app.dialog.action;

import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

public class TreatmentStateHandler implements ConsumeResponseListener {
    public final Treatment treatment;

    public TreatmentStateHandler(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {

        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {

            // Kind 2 (ad-close purchase) writes false to check in paymentPrefs, and only when
            // paymentChecked is true.
            if (treatment.pendingAction == 2) {
                if (treatment.paymentChecked) {
                    AppUtils.saveBoolean(treatment.paymentPrefs, "check", false);
                }
            } else if (treatment.pendingAction == 1) {
                // Kind 1 (pro unlock) writes false to lock in proPrefs while proLocked is still
                // set.
                if (treatment.proLocked) {
                    AppUtils.saveBoolean(treatment.proPrefs, "lock", false);
                }
            }else if (treatment.pendingAction == 3) {
                // Kind 3 passes the current dietitian value and a fixed support message to
                // AppUtils.putStrings as the dietitian and info pairs. It then reloads dietitian
                // from dietitianPrefs, which yields one space if the key is missing.
                AppUtils.putStrings(treatment.dietitianPrefs.edit(),"dietitian",treatment.dietitian,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                treatment.dietitian = treatment.dietitianPrefs.getString("dietitian", " ");
                String info1 = treatment.myPrefs.getString("info", " ");

            }
            else if (treatment.pendingAction == 4) {
                // Kind 4 hands empty strings for diet.chart and info1 to AppUtils.putStrings for
                // the sampleuser preferences, opened in private mode 0.
                AppUtils.putStrings(treatment.getSharedPreferences("sampleuser", 0) ,"diet.chart","","info1","");

                String info1 = treatment.myPrefs.getString("diet.chart", "");
                String info2 = treatment.myPrefs.getString("info1", "");

            }
        }

    }
}
