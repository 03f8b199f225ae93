/*
 * Updates a tipstopreventgastroenteritis screen's preferences after a consume call completes. The
 * debug message is logged every time, but changes happen only on an OK code. The branch is chosen
 * by activity.pendingAction, as set by the product button handlers.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

public class TipsPurchaseResponseListener implements ConsumeResponseListener {
    public final tipstopreventgastroenteritis activity;
    public TipsPurchaseResponseListener(tipstopreventgastroenteritis activity1){
        activity=activity1;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction: 1 = pro unlock, 2 = ad removal, 3 = dietitian consultation, 4 = diet chart
            if (activity.pendingAction==2){
                 // Ad removal stores check=false in paymentPrefs only when paymentChecked is true.
                 if (activity.paymentChecked){
                     SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                     editor.putBoolean("check", false);
                     editor.apply();
                 }
            }else if (activity.pendingAction==1){
                // Pro unlock writes lock=false to proPrefs only while locked is true, so an
                // already unlocked screen is left as is.
                if (activity.locked){
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }else if (activity.pendingAction==3){
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                // A null dietitianNumber makes putString behave as a removal, so the read-back
                // below returns the single-space default. Otherwise apply() has already updated
                // memory and the same number comes back.
                editor.putString("dietitian", activity.dietitianNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }else if (activity.pendingAction==4){
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                // The diet-chart branch resets diet.chart and info1 to empty strings in
                // orderPrefs.
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
