/*
 * Updates a SevereRSVInfection screen's saved state after a consume succeeds, choosing the change
 * from mStatusChecker, which the product click handlers set before each purchase. Code 2 stores
 * false for "check" in prefs, and code 1 stores false for "lock" in prefsgift. Code 3 saves id and
 * a fixed order-number message in prefsedit, and code 4 writes empty strings to two keys of
 * "sampleuser". Any other code, or a failed consume, changes nothing.
 */
package app.billing.ui2;

import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

public class SevereStateResultListener implements ConsumeResponseListener {
    public final SevereRSVInfection activity;

    public SevereStateResultListener(SevereRSVInfection activity){
        this.activity=activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // Logged before the result is checked, so failures are recorded too.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            if (activity.mStatusChecker == 2) {
                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(activity.prefs, "check", false);
                }
            } else if (activity.mStatusChecker == 1) {
                // Written only while proLock is true; an already unlocked state leaves the
                // preference untouched.
                if (activity.proLock) {
                    AppUtils.saveBoolean(activity.prefsgift, "lock", false);
                }
            } else if (activity.mStatusChecker == 3) {
                Editor editor = activity.prefsedit.edit();
                editor.putString("dietitian", activity.id);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // Because apply() updates memory first, this read returns the id just stored.
                activity.id = activity.prefsedit.getString("dietitian", " ");
                activity.mPreferences.getString("info", " ");
            } else if (activity.mStatusChecker == 4) {
                Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.apply();
                activity.mPreferences.getString("diet.chart", "");
                activity.mPreferences.getString("info1","");
            }
        }
    }
}
