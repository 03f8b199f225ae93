/*
 * Handles the consume result for the Tipstopreventdiaperrash activity, and only when the result's
 * a field is 0 does it update that activity's preferences, with pendingAction choosing the branch.
 * Code 2 touches "check" in paymentPrefs and 1 touches "lock" in proPrefs. Code 3 passes
 * dietitianValue and a message to putStrings, and 4 passes empty strings for "diet.chart" and
 * "info1" with the "sampleuser" preferences. Any other code changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.Tipstopreventdiaperrash;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import static android.content.ContentValues.TAG;

public class PurchaseFlowCallback implements ConsumeResponseListener {
    public final Tipstopreventdiaperrash activity;

    public PurchaseFlowCallback(Tipstopreventdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        //if item is purchased
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            if(activity.pendingAction == 2){
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            }
            else if(activity.pendingAction == 1){
                // The "lock" write happens only while locked is true, so an already unlocked state
                // writes nothing.
                if(activity.locked){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if(activity.pendingAction == 3){
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian",activity.dietitianValue,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianValue is reloaded from "dietitian", with a single space as the default
                // when the key is absent.
                activity.dietitianValue = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
