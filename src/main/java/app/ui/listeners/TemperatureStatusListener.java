/*
 * Handles the result of consuming a purchase for the temperature chart activity. It logs the
 * billing debug message and, when the result is OK, updates stored preferences according to
 * activity.pendingAction, which PurchaseButtonBinder sets on each purchase tap. Code 1 clears the
 * lock flag, 2 clears the payment check flag, 3 stores the order details and 4 blanks the
 * diet-chart values.
 */
package app.ui.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Fever.Babiestemperaturechart;

import app.util.AppUtils;

public class TemperatureStatusListener implements ConsumeResponseListener {
    public final Babiestemperaturechart activity;

    public TemperatureStatusListener(Babiestemperaturechart activity) {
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
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian",activity.orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is read back from dietPrefs with a single space as default, so a
                // missing entry gives " " and not null.
                activity.orderNumber =  activity.dietPrefs.getString("dietitian", " ");
                String information =  activity.myPrefs.getString("info", " ");
            }else if(action ==4){
                // Code 4 passes the preferences object itself, not an editor, to
                // AppUtils.putStrings, with empty strings for "diet.chart" and "info1".
                AppUtils.putStrings(activity.dietPrefs,"diet.chart", "","info1","");
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String downloadInfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
