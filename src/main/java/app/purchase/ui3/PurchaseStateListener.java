/*
 * Handles the result of consuming a purchase on an asthma8 screen. It logs the debug message and,
 * on success, updates stored preferences according to the pendingAction code the click handlers
 * set before the flow. Code 2 clears "check" and code 1 clears "lock". Code 3 stores the order
 * number with an instruction text, and code 4 blanks the diet chart entries in "sampleuser".
 */
package app.purchase.ui3;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.Asthma.asthma8;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class PurchaseStateListener implements ConsumeResponseListener {

    public final asthma8 activity;

    @Override
    public void onConsumeResponse(final BillingResult billingResult,final String message) {
        Log.i(ContentValues.TAG, billingResult.debugMessage);
        // A non-zero result changes nothing, and pendingAction keeps its value either way.
        if (billingResult.responseCode == 0) {
            if(activity.pendingAction==2){

                // The stored flag is written only while the in-memory field says it is set; the
                // field itself is not changed here.
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            }else if(activity.pendingAction==1){

                if(activity.proLocked){
                    // Writes false under "lock" in proPrefs; proLocked on the activity stays as it
                    // is.
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }

            }else if(activity.pendingAction==3){

                // The current orderNumber goes under "dietitian" in orderPrefs and is then read
                // back into the field, which falls back to " " when no value is stored.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber=activity.orderPrefs.getString("dietitian"," ");
                String order=activity.menuPrefs.getString("info"," ");

            }
            else if(activity.pendingAction==4){

                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String check=activity.menuPrefs.getString("diet.chart","");
                String dietUrl=activity.menuPrefs.getString("info1","");

            }

        }
    }

    public PurchaseStateListener(asthma8 activity){
        this.activity=activity;
    }
}
