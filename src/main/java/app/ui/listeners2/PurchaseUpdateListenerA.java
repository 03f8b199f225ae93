/*
 * Handles the result of consuming a purchase for the activity. The debug message is logged every
 * time, but stored values change only when the result is OK. What changes depends on the
 * activity's pendingAction. Codes 2 and 1 pass false for "check" or "lock" to
 * AppUtils.saveBoolean, and only while the matching flag is true. Code 3 hands the order number
 * and an instruction text to AppUtils, and code 4 hands over empty strings for two keys. Any other
 * code changes nothing.
 */
package app.ui.listeners2;

import static android.content.ContentValues.TAG;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvilinedarmeto;

public class PurchaseUpdateListenerA implements ConsumeResponseListener {
    public final diagnosisofjuvilinedarmeto activity;

    public PurchaseUpdateListenerA(diagnosisofjuvilinedarmeto activity) {

        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
        // TAG is the statically imported ContentValues.TAG constant, not a tag defined for this
        // class.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            if (activity.pendingAction == 2) {
                // If paymentChecked is already false, nothing is saved.
                if (activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs,"check", false);
                }
            }else if (activity.pendingAction == 1){
                // Only saves when proLocked is still true.
                if (activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock", false);
                }

            }else if (activity.pendingAction == 3){
                // The order number is written under "dietitian" together with the instruction text
                // under "info", through an editor of infoPrefs.
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // If "dietitian" is absent from infoPrefs, the field gets a single space as the
                // fallback value.
                activity.orderNumber = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            }else if (activity.pendingAction ==4){
                // Here infoPrefs itself, not an editor, is passed to AppUtils, with empty values
                // for "diet.chart" and "info1".
                AppUtils.putStrings(activity.infoPrefs, "diet.chart","", "info1","");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }}
    }
}
