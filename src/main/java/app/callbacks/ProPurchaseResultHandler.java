/*
 * Logs the debug message of each consume result for the pro list screen, and only when the
 * response code is OK stores false under the "pro" key of that screen's payment preferences; a
 * non-OK result leaves the preference unchanged.
 */
package app.callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Pro_list;

import app.util.AppUtils;

public class ProPurchaseResultHandler implements ConsumeResponseListener {
    public final Pro_list proList;

    public ProPurchaseResultHandler(Pro_list proList) {
        this.proList = proList;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppUtils.saveBoolean(proList.paymentPrefs,"pro",false);
        }
    }
}
