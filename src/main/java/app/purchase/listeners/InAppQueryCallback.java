/*
 * Once the billing client connects, requests details for the four in-app products and hands the
 * result to TypesClickBinder, which wires the types screen's purchase buttons. The order of the
 * request list matters because the binder picks products by list position.
 */
package app.purchase.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Botulism.types;

import java.util.ArrayList;
import java.util.List;

public class InAppQueryCallback implements BillingClientStateListener {
    public final types activity;

    public InAppQueryCallback(types activity) {
        this.activity = activity;
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only a successful setup triggers the query; on any other result, no buttons are bound.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Request order is diet.chart, dietitian.consultation, stop.ads, unlock.pro;
            // TypesClickBinder uses indices 0, 1, 2 and 3.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("inapp");
            activity.mBillingClient.querySkuDetailsAsync(params.build(), new TypesClickBinder(activity));
        }
    }
    @Override
    public void onBillingServiceDisconnected() {}
}
