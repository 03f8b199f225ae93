/*
 * Handles the result of consuming a purchase for the dengue info activity. It logs the billing
 * debug message and, when the result is OK, updates stored preferences according to the code in
 * activity.pendingAction. Code 1 clears the stored lock flag, 2 clears the payment check flag, 3
 * stores the dietitian order details and 4 blanks the diet-chart values.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.Whatisdenguefever;

import app.util.AppUtils;

public class DengueStatusListener implements ConsumeResponseListener {
    public final Whatisdenguefever activity;

    public DengueStatusListener(Whatisdenguefever activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            int action = activity.pendingAction;
            if(action ==2){
                // The stored "check" value is cleared only while the in-memory paymentChecked flag
                // is true. This listener does not change the field itself.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            }else if(action ==1){
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            }else if(action ==3){
                AppUtils.putStrings(activity.ashishPrefs.edit(),"dietitian",activity.dietitianCode,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The read-back uses a single space as its default, so a missing entry gives " "
                // and not null.
                activity.dietitianCode =  activity.ashishPrefs.getString("dietitian", " ");
                String information =  activity.myPrefs.getString("info", " ");
            }else if(action ==4){
                // Code 4 passes the preferences object itself, not an editor, to
                // AppUtils.putStrings, with empty strings for "diet.chart" and "info1".
                AppUtils.putStrings(activity.ashishPrefs,"diet.chart", "","info1","");
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String downloadInfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
