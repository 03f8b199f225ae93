/*
 * Billing-setup callback for the symptoms screen. Once setup reports OK, it asks the activity's
 * BillingClient for in-app details of four product IDs. The answer goes to a new
 * SymptomsProductBinder, which wires the purchase buttons. A failed setup or a later disconnect
 * triggers nothing.
 */
package app.purchase.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Botulism.symptoms;

import java.util.ArrayList;

public class SymptomsInAppQueryCallback implements BillingClientStateListener {

    public final symptoms activity;

    public SymptomsInAppQueryCallback(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any response code other than OK skips the query, so the purchase buttons are never
        // wired.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // skus is a separate ArrayList copy of the four IDs, and that copy is what the params
            // builder receives.
            ArrayList<String> skus = new ArrayList<>(skuList);
            BillingClient billingClient = activity.billingClient;
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType("inapp")
                    .setSkusList(skus)
                    .build();
            // The query is asynchronous; SymptomsProductBinder receives the product list later.
            billingClient.querySkuDetailsAsync(params, new SymptomsProductBinder(activity));
        }
    }

    /**
     * Disconnects are ignored, and no reconnection is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
