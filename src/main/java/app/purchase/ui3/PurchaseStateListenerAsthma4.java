/*
 * Handles the result of consuming a purchase on an asthma4 screen. It logs the debug message and,
 * on success, updates stored preferences according to the pendingAction code that
 * ProductClickBinderAsthma4 set before the flow. Code 2 clears "check" and code 1 clears "lock".
 * Code 3 stores the order number with an instruction text, and code 4 blanks the diet chart
 * entries in "sampleuser".
 */
package app.purchase.ui3;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.Asthma.asthma4;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class PurchaseStateListenerAsthma4 implements ConsumeResponseListener {

    public final asthma4 activity;

    @Override
    public void onConsumeResponse(final BillingResult billingResult,final String message) {
        Log.i(ContentValues.TAG, billingResult.debugMessage);
        // Only code 0 takes effect, and pendingAction is never reset here.
        if (billingResult.responseCode == 0) {
            if(activity.pendingAction==2){
                // The stored flag is written only while paymentChecked is true, and paymentChecked
                // itself is left unchanged.
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            }else if(activity.pendingAction==1){

                if(activity.proLocked){
                    // Writes false under "lock" in proPrefs; the proLocked field stays as it is.
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }

            }else if(activity.pendingAction==3){

                // orderNumber is saved under "dietitian" in dietPrefs and read back into the
                // field, with " " as the fallback when nothing is stored.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber=activity.dietPrefs.getString("dietitian"," ");
                String order=activity.myPrefs.getString("info"," ");

            }
            else if(activity.pendingAction==4){

                // Both entries are set to empty strings in the "sampleuser" preferences, opened
                // with mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String check=activity.myPrefs.getString("diet.chart","");
                String dietUrl=activity.myPrefs.getString("info1","");

            }

        }
    }

    public PurchaseStateListenerAsthma4(asthma4 activity){
        this.activity=activity;
    }
}
