/*
 * Completes a purchase on the pneumonia causes-and-symptoms screen once the billing library
 * reports that consumption ended. On OK, it reads the pendingAction code that the purchase button
 * stored and updates preferences to match. Code 2 clears "check", code 1 clears "lock", and code 3
 * stores the order number and an instruction message. Other response codes only log.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofpnemonia;

public class ViralFeverConsumeListener implements ConsumeResponseListener{
    public final Causesandsymptomsofpnemonia activity;

    public ViralFeverConsumeListener(Causesandsymptomsofpnemonia activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        // The debug message is logged for every result, before the response code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            // pendingAction was set by the button that launched the purchase flow
            if(activity.pendingAction == 2){
                // "check" is cleared only while paymentChecked is true on the activity.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            } else if (activity.pendingAction == 1) {
                // "lock" is cleared only while the activity still reports isLocked.
                if(activity.isLocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            } else if (activity.pendingAction == 3) {
                // Saves the current orderNumber under "dietitian" plus the message under "info",
                // then reads "dietitian" back into orderNumber, with a single space as the
                // default.
                AppUtils.putStrings(activity.orderPrefs.edit(),"dietitian",activity.orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs,"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
