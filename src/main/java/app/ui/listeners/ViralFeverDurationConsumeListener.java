/*
 * Completes a purchase on the viral fever duration screen once the billing library reports that
 * consumption ended. On OK, it reads the code in the activity's x field, set by the purchase
 * button, and updates preferences to match. Code 2 clears "check", code 1 clears "lock", and code
 * 3 stores the order number and an instruction message. Other response codes only log.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.Viralfeverduration;

public class ViralFeverDurationConsumeListener implements ConsumeResponseListener {
    public final Viralfeverduration activity;

    public ViralFeverDurationConsumeListener(Viralfeverduration activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String outToken) {
        // The debug message is logged for every result, before the response code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
            // pendingAction was set by the button that launched the purchase flow
            if(activity.x == 2){
                // "check" is cleared only while the activity's check flag is true.
                if (activity.check) {
                    AppUtils.saveBoolean(activity.payment_preference_name, "check", false);
                }
            } else if (activity.x == 1) {
                // "lock" is cleared only while lockPro is still true.
                if(activity.lockPro){
                    AppUtils.saveBoolean(activity.pro_prefernce_name,"lock",false);
                }
            } else if (activity.x == 3) {
                // Saves the current order_number under "dietitian" plus the message under "info",
                // then reads "dietitian" back into order_number, with a single space as the
                // default.
                AppUtils.putStrings(activity.orderPrefs.edit(),"dietitian",activity.order_number,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.order_number = activity.orderPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            } else if (activity.x == 4) {
                AppUtils.putStrings(activity.orderPrefs,"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
