/*
 * Billing-setup callback for the causes screen. Once setup reports OK, it asks the activity's
 * billing client for in-app details of four product IDs. The answer goes to a new
 * CausesInventoryListener built on the same activity. A failed setup or a later disconnect
 * triggers nothing.
 */
package app.purchase.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Botulism.causes;

import java.util.ArrayList;

public class CausesInAppQueryCallback implements BillingClientStateListener {

    public final causes activity;

    public CausesInAppQueryCallback(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Any response code other than OK skips the query, so no product listener is created.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // skus is a separate ArrayList copy of the four IDs, and that copy is what the params
            // builder receives.
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType("inapp")
                    .setSkusList(skus)
                    .build();
            // The query is asynchronous; the inventory listener is called later with the result.
            billingClient.querySkuDetailsAsync(params, new CausesInventoryListener(activity));
        }
    }

    /**
     * Disconnects are ignored, and no reconnection is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
