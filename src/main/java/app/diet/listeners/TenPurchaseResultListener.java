/*
 * Reacts to the end of a billing consume call for TenActivity. On an OK result, it uses the
 * pendingAction code that the purchase buttons stored before launching the flow to decide which
 * preference entries to pass to AppUtils. A non-OK result, or a code outside 1 to 4, changes
 * nothing; the debug message is always logged.
 */
package app.diet.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Vomiting.TenActivity;

import app.util.AppUtils;

public class TenPurchaseResultListener implements ConsumeResponseListener {
    public final TenActivity activity;
    public TenPurchaseResultListener(TenActivity tenactivity) {
        activity = tenactivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        String TAG = "ContentValues";
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Code 2 comes from the ads-cross buttons. "check" is cleared only while checkPayment
            // is true.
            if (activity.pendingAction == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPrefs,  "check", false);
                }
            } // Handle the success of the consume operation.
            else if (activity.pendingAction == 1) {
                // Code 1 comes from the unlock-pro buttons. "lock" is cleared only while
                // lockEnabled is true.
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            //whenever user clikc consulting a dietitian button
            else if (activity.pendingAction == 3) {
                // Code 3 comes from both the order and consult buttons. The current dietitianInfo
                // and a fixed instruction text go to an editor of dietPrefs, then dietitianInfo is
                // reloaded from dietPrefs with a single-space default.
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian",activity.dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo=activity.dietPrefs.getString("dietitian"," ");
                String qwer=activity.myPrefs.getString("info"," ");
            }
            else if (activity.pendingAction == 4) {

                // Code 4 uses the "sampleuser" preferences directly, with empty strings for
                // "diet.chart" and "info1".
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String tgbr=activity.myPrefs.getString("diet.chart","");
                String qwer=activity.myPrefs.getString("info1","");
            }
        }
    }
}
